/*
 * Holds final references to the pad's FrameLayout, its two ImageViews and the SnapDrawingView
 * vIxveLio. BottomToolsView reaches the drawing view through this binding to set lasso mode.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import ixvelio.app.remove.customview.SnapDrawingView;

public final class SnapEditPadBinding {
    public final FrameLayout root;
    public final ImageView imgMain;
    public final ImageView imgOriginal;
    public final SnapDrawingView vIxveLio;

    public SnapEditPadBinding(FrameLayout root, ImageView imgMain, ImageView imgOriginal, SnapDrawingView vIxveLio) {
        this.root = root;
        this.imgMain = imgMain;
        this.imgOriginal = imgOriginal;
        this.vIxveLio = vIxveLio;
    }
}
