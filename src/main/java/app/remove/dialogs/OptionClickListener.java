/*
 * Runs the click action picked by id against the object in target.
 */
package app.remove.dialogs;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public OptionClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 1: {
                TierSelectDialogFragment fragment = (TierSelectDialogFragment) target;
                // The listener is optional, so onConfirm is skipped when it is null, but i0 runs
                // either way.
                if (fragment.listener != null) fragment.listener.onConfirm();
                fragment.i0();
            }
            break;
        }
    }
}
