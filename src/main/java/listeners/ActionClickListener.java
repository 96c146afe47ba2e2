/*
 * Click listener whose constructor id chooses both the action and the type that target is cast to.
 * Id 1 expects a ShareDialogFragment and id 6 a CropImageFragment; other ids do nothing. A target
 * of the wrong type makes the click throw ClassCastException.
 */
package listeners;

import android.view.View;

import app.remove.dialogs.ShareDialogFragment;

import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int $id$;
    public final Object $this;

    public ActionClickListener(Object target, int id) {
        this.$id$ = id;
        this.$this = target;
    }

    @Override
    public final void onClick(View view) {
        switch ($id$) {
            case 1: {
                // Share dialog exit: closes every activity of the app's task.
                ShareDialogFragment this$0 = (ShareDialogFragment) $this;
                this$0.m().finishAffinity();
            }
            break;
            case 6: {
                // Crop back: returns to the screen under the crop.
                CropImageFragment this$0 = (CropImageFragment) $this;
                this$0.s().popBackStack();
            }
            break;
        }
    }
}
