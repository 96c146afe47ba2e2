/*
 * Compares the control view's inner area with the room needed by its center controls, time view,
 * overflow button and bottom bar, so the compact flag follows the view's size. A change of mode
 * posts a LayoutModeRunnable, and a width change in full mode posts a q1_2 action; both run after
 * the current pass.
 */
package app.remove.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.remove.listeners.LayoutModeRunnable;
import app.remove.listeners.PlayerControlLayoutManager;

import o1.q1_2;

/**
 * Recomputes panel.minimal after each layout pass. Follow-up work is posted to the view instead of
 * changing layout inside this callback.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final PlayerControlLayoutManager panel;

    public LayoutChangeListener(PlayerControlLayoutManager panel) {
        this.panel = panel;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlayerControlLayoutManager panel = this.panel;
        View mPanelHeader = panel.controlView;
        // Despite the names, these are the inner width and height of controlView, meaning its size
        // minus its own padding.
        int horizontalPadding = (mPanelHeader.getWidth() - mPanelHeader.getPaddingLeft()) - mPanelHeader.getPaddingRight();
        int verticalPadding = (mPanelHeader.getHeight() - mPanelHeader.getPaddingBottom()) - mPanelHeader.getPaddingTop();
        View mPanelFullView = panel.centerControls;
        int width = PlayerControlLayoutManager.widthWithMargins(mPanelFullView);
        // A missing center view counts as zero in every size below, so the time and overflow row
        // alone then sets the required width.
        int horizontalPadding2 = (mPanelFullView == null) ? 0 : (mPanelFullView.getPaddingLeft() + mPanelFullView.getPaddingRight());
        int contentWidth = width - horizontalPadding2;
        int height;
        if (mPanelFullView == null) {
            height = 0;
        } else {
            height = mPanelFullView.getHeight();
            ViewGroup.LayoutParams layoutParams = mPanelFullView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                height += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        int verticalPadding2;
        if (mPanelFullView == null) {
            verticalPadding2 = 0;
        } else {
            verticalPadding2 = (mPanelFullView.getPaddingTop() + mPanelFullView.getPaddingBottom());
        }
        // This height includes the vertical margins but excludes the padding.
        int contentHeight = height - verticalPadding2;
        int titleWidth = PlayerControlLayoutManager.widthWithMargins(panel.timeView);
        int actionWidth = PlayerControlLayoutManager.widthWithMargins(this.panel.overflowButton) + titleWidth;
        // The required width is the larger of the center content and the time view plus the
        // overflow button placed side by side.
        int maxContentWidth = Math.max(contentWidth, actionWidth);
        View mPanelFooter = panel.bottomBar;
        int footerHeight;
        if (mPanelFooter == null) {
            footerHeight = 0;
        } else {
            footerHeight = mPanelFooter.getHeight();
            ViewGroup.LayoutParams layoutParams = mPanelFooter.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                footerHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            }
        }
        // Use the compact layout when the content no longer fits into the header.
        boolean compact = !(horizontalPadding > maxContentWidth && verticalPadding > footerHeight * 2 + contentHeight);
        // Posting only when the flag flips keeps repeated layout passes with the same result from
        // queuing more runnables.
        if (panel.minimal != compact) {
            panel.minimal = compact;
            v.post(new LayoutModeRunnable(panel, 0));
        }
        // Only a change of width counts here; a height-only change does not trigger the follow-up.
        boolean isSizeChanged = (right - left != oldRight - oldLeft);
        if (!panel.minimal && isSizeChanged) {
            v.post(new q1_2(panel, 1));
        }
    }
}
