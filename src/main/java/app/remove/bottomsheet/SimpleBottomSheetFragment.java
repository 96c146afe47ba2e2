/*
 * A bottom sheet that shows the text stored under the "message" argument and hands close clicks to
 * ActivityClickListener with id 2.
 */
package app.remove.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.remove.listeners.ActivityClickListener;
import ixvelio.app.remove.R;

public final class SimpleBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int CLASS_INIT = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple, container, false);
        // The arguments must hold a "message" string before the view is made, as BaseActivity.show
        // provides. The text is read once, when the view is created.
        view.findViewById(R.id.close).setOnClickListener(new ActivityClickListener(this, 2));
        ((TextView) view.findViewById(R.id.message)).setText(getArguments().getString("message"));
        return view;
    }
}
