/*
 * Shows each product as a padded text row with its title and discounted price, and keeps one
 * product selected. A row click stores its product in selectedProduct and rebinds every row. The
 * newly selected row is tinted and the previous one turns transparent.
 */
package adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.PremiumProduct;

import java.util.List;

public final class PremiumPlanAdapter extends RecyclerView.Adapter<PremiumPlanAdapter.Holder> {
    public final List<PremiumProduct> products;
    /**
     * Compared by identity in onBindViewHolder, so it must be one of the objects in products.
     * While it is null, no row is tinted.
     */
    public PremiumProduct selectedProduct;

    public PremiumPlanAdapter(List<PremiumProduct> products) {
        this.products = products;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 32, 32, 32);
        return new Holder(row);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        PremiumProduct product = products.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(product.title() + "  " + product.discountedPrice());
        row.setBackgroundColor(product == selectedProduct ? 0xFFD6E4FF : Color.TRANSPARENT);
        // The listener is set again on every bind, so a recycled row always selects the product it
        // currently shows.
        row.setOnClickListener(v -> {
            selectedProduct = product;
            notifyDataSetChanged();
        });
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
