// Replacement of the NineOldAndroids B4A library's ObjectAnimator, written from its callers: a property
// animator over android.animation.ObjectAnimator; raises <event>_AnimationEnd through BA when given an event name.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import anywheresoftware.b4a.BA;

public class ObjectAnimator {
    android.animation.ObjectAnimator animator;

    public static TimeInterpolator INTERPOLATOR_ACCELERATE_DECELERATE() {
        return new AccelerateDecelerateInterpolator();
    }

    public void InitializeFloat(final BA ba, Object target, String propertyName, float from, float to, String eventName) {
        animator = android.animation.ObjectAnimator.ofFloat(target, propertyName, from, to);
        if (eventName == null || eventName.length() == 0) return;
        final String ev = eventName.toLowerCase(BA.cul) + "_animationend";
        final ObjectAnimator me = this;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                ba.raiseEvent(me, ev);
            }
        });
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    // 1: restart, 2: reverse (ValueAnimator.RESTART / REVERSE).
    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }
}
