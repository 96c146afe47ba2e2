package app.remove.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ixvelio.app.remove.R;

public final class ClosableBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple, container, false);
        view.findViewById(R.id.close).setOnClickListener(new DispatchingClickListener(this, 0));
        return view;
    }
}
