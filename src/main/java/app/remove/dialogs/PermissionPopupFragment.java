/*
 * A popup that inflates the permission layout and sends goSetting clicks to ScreenClickListener
 * with id 2, passing the fragment as the target.
 */
package app.remove.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import app.remove.listeners.ScreenClickListener;
import ixvelio.app.remove.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Asks for photo access; onCloseCallback (the host's) opens settings.
public final class PermissionPopupFragment extends DialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Public and not assigned here, so it stays null until the host sets it.
     */
    public Function0<Unit> onCloseCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_permission, container, false);
        view.findViewById(R.id.goSetting).setOnClickListener(new ScreenClickListener(this, 2));
        return view;
    }
}
