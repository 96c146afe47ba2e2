/*
 * Holds the enhance screen's views, each found once by id under root, so the screen does not
 * search the tree again.
 */
package app.remove.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import ixvelio.app.remove.R;

// spotlight: the tutorial overlay over the model selector.
public final class EnhanceImageBinding {
    public final View root, modelSelector, save, spotlight, selectModel;
    public final ImageView image;
    public final TextView faces;

    /**
     * Every id must exist in the inflated layout, because findViewById returns null for any id it
     * cannot find.
     */
    public EnhanceImageBinding(View root) {
        this.root = root;
        this.image = root.findViewById(R.id.image);
        this.faces = root.findViewById(R.id.faces);
        this.modelSelector = root.findViewById(R.id.modelSelector);
        this.save = root.findViewById(R.id.save);
        this.spotlight = root.findViewById(R.id.spotlight);
        this.selectModel = root.findViewById(R.id.selectModel);
    }
}
