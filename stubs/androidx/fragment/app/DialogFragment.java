// Plain stand-in for AndroidX DialogFragment: the fragment's view is the content of its Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog I0;
    private int theme;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return theme;
    }

    public Dialog getDialog() {
        return I0;
    }

    // setStyle: only the theme is kept.
    public void o0(int theme) {
        this.theme = theme;
    }

    // show
    public void q0(b0_2 manager, String tag) {
        manager.add(0, this, tag);
    }

    public void dismiss() {
        j0(false, false);
    }

    public void h0() {
        j0(false, false);
    }

    public void i0() {
        j0(true, false);
    }

    // The manager dismisses the dialog while it removes the fragment.
    public void j0(boolean allowStateLoss, boolean fromOnDismiss) {
        // Both flags are ignored and removal happens at once; AndroidX's dismiss commits a
        // transaction that runs later.
        if (fm != null) fm.remove(this);
        else if (I0 != null) I0.dismiss();
    }
}
