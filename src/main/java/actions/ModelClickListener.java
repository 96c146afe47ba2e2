/*
 * Routes a click to a handler chosen by $id$, passing along the $this target and the $arg value
 * captured when the listener was made.
 */
package actions;

import android.view.View;

import ixvelio.app.remove.screen.removebg.crop.Ratio;
import ixvelio.app.remove.screen.removebg.crop.RatioEpoxyController;

// A list item's click: the id picks the action, arg is the item.
public final class ModelClickListener implements View.OnClickListener {
    public final int $id$;
    public final Object $this;
    public final Object $arg;

    public ModelClickListener(Object target, int id, Object arg) {
        this.$id$ = id;
        this.$this = target;
        this.$arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch ($id$) {
            case 2:
                // Only id 2 has a handler. It casts $this to RatioEpoxyController and $arg to
                // Ratio, so any other id leaves the click without effect.
                RatioEpoxyController.onRatioClick((RatioEpoxyController) $this, (Ratio) $arg, view);
                break;
        }
    }
}
