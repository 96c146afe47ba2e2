/*
 * Holds the tier chooser's root, free and pro layouts, sale label and two dividers. vFree and vPro
 * are both ConstraintLayouts, so swapping those arguments still compiles.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TierSelectBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final TextView tvSale;
    public final ConstraintLayout vFree;
    public final ConstraintLayout vPro;

    public TierSelectBinding(ConstraintLayout root, View divider, View divider2, TextView tvSale, ConstraintLayout vFree, ConstraintLayout vPro) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvSale = tvSale;
        this.vFree = vFree;
        this.vPro = vPro;
    }
}
