/*
 * A bottom sheet base whose layout comes from layoutId, so a subclass changes the layout by
 * setting that field before onCreateView runs.
 */
package app.remove.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ixvelio.app.remove.R;

// A sheet whose close view dismisses it.
public class ClosableBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Subclasses assign this in their constructor. The chosen layout must contain a view with id
     * close, because onCreateView looks it up without a check.
     */
    public int layoutId = R.layout.dialog_simple;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        view.findViewById(R.id.close).setOnClickListener(new DispatchingClickListener(this, 0));
        return view;
    }
}
