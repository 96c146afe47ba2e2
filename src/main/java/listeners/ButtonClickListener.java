/*
 * Click listener whose constructor id chooses the action. Only id 2 acts: it treats target as a
 * ShareDialogFragment, calls its h0, and then calls its onCloseCallback when one is set.
 */
package listeners;

import android.view.View;

import app.remove.dialogs.ShareDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    public final int $id$;
    public final Object $this;

    public ButtonClickListener(Object target, int id) {
        this.$id$ = id;
        this.$this = target;
    }

    @Override
    public final void onClick(View view) {
        switch ($id$) {
            case 2: {
                // Share dialog close: the dialog goes first, then the caller hears of it.
                ShareDialogFragment this$0 = (ShareDialogFragment) $this;
                this$0.h0();
                // Read once into a local so that the null check and the call use the same value.
                Function0<Unit> onCloseCallback = this$0.onCloseCallback;
                if (onCloseCallback != null) {
                    onCloseCallback.invoke();
                }
            }
            break;
        }
    }
}
