/*
 * Holds the share dialog's root, close button and share and exit rows as final references. The
 * rows are LinearLayouts, so their clicks go on the layouts themselves.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ShareDialogBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final LinearLayout btnExit;
    public final LinearLayout btnShare;

    public ShareDialogBinding(ConstraintLayout root, ImageButton btnClose, LinearLayout btnExit, LinearLayout btnShare) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnExit = btnExit;
        this.btnShare = btnShare;
    }
}
