/*
 * Describes one ratio chip for an Epoxy list. The chained setters fill in ratio, selection and
 * click listener; buildView makes a padded TextView with white text; bind writes the label, the
 * background and the listener onto it.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

public final class RatioModel extends EpoxyModel<TextView> {
    public Ratio ratio;
    public boolean selected;
    public View.OnClickListener onClick;

    public final RatioModel ratio(Ratio ratio) {
        this.ratio = ratio;
        return this;
    }

    public final RatioModel selected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public final RatioModel onClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        return this;
    }

    @Override
    protected final TextView buildView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Padding is given in pixels, not density-independent units.
        view.setPadding(32, 16, 32, 16);
        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public final void bind(TextView view) {
        String label;
        if (ratio instanceof Ratio.Fixed) {
            label = ((Ratio.Fixed) ratio).width + ":" + ((Ratio.Fixed) ratio).height;
        } else {
            // Anything that is neither Fixed nor the Free instance, including null, is labelled
            // Original. A Fixed 4:3 is labelled "4:3".
            label = ratio == Ratio.Free.INSTANCE ? "Free" : "Original";
        }
        view.setText(label);
        view.setBackgroundColor(selected ? 0xFF5E17EB : 0xFF424242);
        view.setOnClickListener(onClick);
    }
}
