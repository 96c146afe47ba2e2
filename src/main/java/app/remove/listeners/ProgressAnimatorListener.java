/*
 * Forwards every frame of a ValueAnimator to panel.setHideProgress; the animator must produce
 * Float values, or the cast throws ClassCastException, and the panel is null-checked on each
 * frame.
 */
package app.remove.listeners;

import android.animation.ValueAnimator;

import app.remove.listeners.PlayerControlLayoutManager;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerControlLayoutManager panel;

    public ProgressAnimatorListener(PlayerControlLayoutManager panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        PlayerControlLayoutManager panel = this.panel;
        panel.getClass();
        panel.setHideProgress((Float) it.getAnimatedValue());
    }
}
