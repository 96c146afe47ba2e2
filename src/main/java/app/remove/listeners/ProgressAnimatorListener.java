package app.remove.listeners;

import android.animation.ValueAnimator;

import app.remove.listeners.w_2;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final w_2 panel;

    public ProgressAnimatorListener(w_2 panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        w_2 panel = this.panel;
        panel.getClass();
        // The animator must produce Float values, because any other type fails this cast.
        panel.b((Float) it.getAnimatedValue());
    }
}
