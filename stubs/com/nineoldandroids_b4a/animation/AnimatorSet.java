// Replacement of the NineOldAndroids B4A library's AnimatorSet, written from its callers: over android.animation.AnimatorSet.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;

public class AnimatorSet {
    private final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    public void PlayTogether(ObjectAnimator... animators) {
        Animator[] a = new Animator[animators.length];
        for (int i = 0; i < a.length; i++) a[i] = animators[i].animator;
        set.playTogether(a);
    }

    public void setDuration(long ms) {
        set.setDuration(ms);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        set.setInterpolator(interpolator);
    }

    public void Start() {
        set.start();
    }
}
