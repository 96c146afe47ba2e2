/*
 * A dialog that inflates the color picker layout, keeps its views in binding and hands ok clicks
 * to ActivityClickListener with id 3.
 */
package app.remove.colorpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import app.remove.databinding.ColorPickerBinding;
import app.remove.listeners.ActivityClickListener;
import ixvelio.app.remove.R;

public final class ColorPickerDialogFragment extends DialogFragment {
    public static final int CLASS_INIT = 0;
    /**
     * Set only in onCreateView, so it is null before the view exists and is replaced each time the
     * view is made again.
     */
    public ColorPickerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ColorPickerBinding(inflater.inflate(R.layout.dialog_color_picker, container, false));
        binding.ok.setOnClickListener(new ActivityClickListener(this, 3));
        return binding.root;
    }
}
