/*
 * Wires a player control view to its bars. The constructor registers a layout listener, a 0-to-1
 * animator whose updates go to ProgressAnimatorListener, and an overflow click handler. It then
 * posts hideRunnable on the control view with a 3000 ms delay. An overflow click cancels that
 * pending task.
 */
package app.remove.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.c_2;

// Player control layout: hides the bars after a pause; minimal mode when they do not fit.
public final class PlayerControlLayoutManager {
    public final c_2 controlView;
    public final View centerControls;
    public final View bottomBar;
    public final View timeView;
    public final View overflowButton;
    /**
     * Read by LayoutModeRunnable when it runs. When true, the centre controls and time view are
     * hidden.
     */
    public boolean minimal;
    public final ValueAnimator hideAnimator;
    public final Runnable hideRunnable;

    public PlayerControlLayoutManager(c_2 controlView, View centerControls, View bottomBar, View timeView, View overflowButton) {
        this.controlView = controlView;
        this.centerControls = centerControls;
        this.bottomBar = bottomBar;
        this.timeView = timeView;
        this.overflowButton = overflowButton;
        controlView.addOnLayoutChangeListener(new LayoutChangeListener(this));
        this.hideAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.hideAnimator.addUpdateListener(new ProgressAnimatorListener(this));
        overflowButton.setOnClickListener(new ActivityClickListener(this, 0));
        this.hideRunnable = new ActionRunnable(this, 0);
        // Posted last, after the listeners are in place. onOverflowClick removes it through this
        // same Runnable instance.
        controlView.postDelayed(this.hideRunnable, 3000);
    }

    // Width plus horizontal margins; a missing view counts as 0.
    public static int widthWithMargins(View view) {
        // For example, a width of 100 with left and right margins of 8 and 12 gives 120. Layout
        // params without margins add nothing.
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    // 1 = bottom bar moved down by its height, centre faded out.
    public final void setHideProgress(Float progress) {
        // For example, progress 0.5 with a 120 px bar moves the bar down 60 px and sets the centre
        // alpha to 0.5.
        bottomBar.setTranslationY(progress * bottomBar.getHeight());
        centerControls.setAlpha(1f - progress);
    }

    public final void hideBars() {
        hideAnimator.start();
    }

    // Overflow click: the bars stay while the settings popup is open.
    public static void onOverflowClick(PlayerControlLayoutManager manager, View view) {
        // removeCallbacks matches the posted instance, so the pending hide is dropped before
        // O0.showAsDropDown anchors at the clicked view.
        manager.controlView.removeCallbacks(manager.hideRunnable);
        manager.controlView.O0.showAsDropDown(view);
    }
}
