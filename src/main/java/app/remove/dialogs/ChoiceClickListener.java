/*
 * Runs the click action picked by id on the object stored in target.
 */
package app.remove.dialogs;

import android.content.Intent;
import android.view.View;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class ChoiceClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public ChoiceClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 1: {
                TierSelectDialogFragment fragment = (TierSelectDialogFragment) target;
                // The cast requires target to be a TierSelectDialogFragment. The Intent for
                // PremiumPlanActivity is built from c0() and passed to g0, and i0 is called
                // afterwards.
                fragment.g0(new Intent(fragment.c0(), PremiumPlanActivity.class));
                fragment.i0();
            }
            break;
        }
    }
}
