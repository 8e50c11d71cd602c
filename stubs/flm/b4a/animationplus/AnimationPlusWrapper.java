// Replacement of the AnimationPlus B4A library, written from its callers: view animations over
// android.view.animation; raises <event>_AnimationEnd through BA when initialised with an event name.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.*;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    private Animation anim;

    private void init(final BA ba, String eventName, Animation a) {
        anim = a;
        if (eventName == null || eventName.length() == 0) return;
        final String ev = eventName.toLowerCase(BA.cul) + "_animationend";
        final AnimationPlusWrapper me = this;
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                ba.raiseEvent(me, ev);
            }
        });
    }

    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        init(ba, eventName, new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void setDuration(long ms) {
        anim.setDuration(ms);
    }

    public void setRepeatCount(int count) {
        anim.setRepeatCount(count);
    }

    // 1: restart, 2: reverse (Animation.RESTART / REVERSE).
    public void setRepeatMode(int mode) {
        anim.setRepeatMode(mode);
    }

    public void setPersistAfter(boolean persist) {
        anim.setFillAfter(persist);
    }

    public void SetInterpolator(int kind) {
        Interpolator[] all = {new LinearInterpolator(), new AccelerateInterpolator(), new DecelerateInterpolator(),
                new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(), new AnticipateOvershootInterpolator(),
                new BounceInterpolator(), new OvershootInterpolator()};
        anim.setInterpolator(all[kind]);
    }

    public void Start(View view) {
        view.startAnimation(anim);
    }
}
