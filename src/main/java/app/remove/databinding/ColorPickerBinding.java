/*
 * Looks up the color picker's root, text input and ok view once, so callers share the same view
 * references.
 */
package app.remove.databinding;

import android.view.View;
import android.widget.EditText;
import ixvelio.app.remove.R;

public final class ColorPickerBinding {
    public final View root;
    public final EditText colorInput;
    public final View ok;

    public ColorPickerBinding(View root) {
        this.root = root;
        this.colorInput = root.findViewById(R.id.colorInput);
        this.ok = root.findViewById(R.id.ok);
    }
}
