// Replacement of the sylavio "animation" B4A library, written from its callers: ready-made view effects
// (RubberBand, Tada, slides) built from android.animation.ObjectAnimator and played on a view.
package ir.sylavio.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class animation {
    private Technique technique;
    private long duration = 1000;
    private int repeat;

    public enum Technique {
        RubberBand, Tada, SlideInUp, SlideInLeft, SlideInRight, SlideOutLeft;

        Animator[] make(View v) {
            View parent = v.getParent() instanceof View ? (View) v.getParent() : v;
            switch (this) {
                case RubberBand:
                    return new Animator[]{ObjectAnimator.ofFloat(v, "scaleX", 1, 1.25f, 0.75f, 1.15f, 1),
                            ObjectAnimator.ofFloat(v, "scaleY", 1, 0.75f, 1.25f, 0.85f, 1)};
                case Tada:
                    return new Animator[]{ObjectAnimator.ofFloat(v, "scaleX", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                            ObjectAnimator.ofFloat(v, "scaleY", 1, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1),
                            ObjectAnimator.ofFloat(v, "rotation", 0, -3, -3, 3, -3, 3, -3, 3, -3, 0)};
                case SlideInUp:
                    return new Animator[]{ObjectAnimator.ofFloat(v, "translationY", parent.getHeight() - v.getTop(), 0),
                            ObjectAnimator.ofFloat(v, "alpha", 0, 1)};
                case SlideInLeft:
                    return new Animator[]{ObjectAnimator.ofFloat(v, "translationX", -v.getRight(), 0),
                            ObjectAnimator.ofFloat(v, "alpha", 0, 1)};
                case SlideInRight:
                    return new Animator[]{ObjectAnimator.ofFloat(v, "translationX", parent.getWidth() - v.getLeft(), 0),
                            ObjectAnimator.ofFloat(v, "alpha", 0, 1)};
                default:
                    return new Animator[]{ObjectAnimator.ofFloat(v, "translationX", 0, -v.getRight()),
                            ObjectAnimator.ofFloat(v, "alpha", 1, 0)};
            }
        }
    }

    public static class Animations {
        public Technique RubberBand() { return Technique.RubberBand; }
        public Technique Tada() { return Technique.Tada; }
        public Technique SlideInUp() { return Technique.SlideInUp; }
        public Technique SlideInLeft() { return Technique.SlideInLeft; }
        public Technique SlideInRight() { return Technique.SlideInRight; }
        public Technique SlideOutLeft() { return Technique.SlideOutLeft; }
    }

    public Animations getAnimations() {
        return new Animations();
    }

    public void initialize(Technique technique) {
        this.technique = technique;
    }

    public void duration(long ms) {
        duration = ms;
    }

    public void repeat(int times) {
        repeat = times;
    }

    public void play(Object view) {
        Animator[] parts = technique.make((View) view);
        for (Animator a : parts) ((ObjectAnimator) a).setRepeatCount(repeat);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(parts);
        set.setDuration(duration);
        set.start();
    }
}
