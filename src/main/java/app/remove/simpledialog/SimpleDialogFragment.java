/*
 * A dialog that shows the text under the "message" argument and sends close clicks to
 * ScreenClickListener with id 8.
 */
package app.remove.simpledialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.remove.listeners.ScreenClickListener;
import ixvelio.app.remove.R;

public final class SimpleDialogFragment extends DialogFragment {
    public static final int CLASS_INIT = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a "message" string before the view is made. BaseActivity.show
        // sets it when a saved popup is allowed.
        View view = inflater.inflate(R.layout.dialog_simple, container, false);
        view.findViewById(R.id.close).setOnClickListener(new ScreenClickListener(this, 8));
        ((TextView) view.findViewById(R.id.message)).setText(getArguments().getString("message"));
        return view;
    }
}
