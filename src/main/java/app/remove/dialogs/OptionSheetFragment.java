/*
 * Reuses ClosableBottomSheet with the options layout: the base class inflates it and wires close,
 * and this class adds one handler per option. Standard and portrait pass 1 and 2 to selectOption,
 * while the pro option goes to DispatchingClickListener with id 1.
 */
package app.remove.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.R;

// The enhance model choices; the chosen option goes to the host activity.
public final class OptionSheetFragment extends ClosableBottomSheet {
    public static final int DEFAULT_INDEX = 0;

    public OptionSheetFragment() {
        layoutId = R.layout.sheet_options;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.optionStandard).setOnClickListener(v -> selectOption(1));
        view.findViewById(R.id.optionPortrait).setOnClickListener(v -> selectOption(2));
        view.findViewById(R.id.optionPro).setOnClickListener(new DispatchingClickListener(this, 1));
        return view;
    }

    /**
     * m() must be an EnhanceImageActivity or the cast throws. i0 runs only after onOptionSelected
     * returns.
     */
    public final void selectOption(int option) {
        ((EnhanceImageActivity) m()).onOptionSelected(option);
        i0();
    }
}
