/*
 * A popup that inflates the confirm layout and sends ok clicks to ActivityClickListener with id 1,
 * passing the fragment itself as the target.
 */
package app.remove.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import app.remove.listeners.ActivityClickListener;
import ixvelio.app.remove.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmPopupFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Public and not assigned here, so it stays null until the host sets it.
     */
    public Function0<Unit> onCloseCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_confirm, container, false);
        view.findViewById(R.id.ok).setOnClickListener(new ActivityClickListener(this, 1));
        return view;
    }
}
