// Plain stand-in for Epoxy's EpoxyController: rebuilds its models at once and refreshes its adapter.
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class EpoxyController {
    private final ArrayList<EpoxyModel<?>> models = new ArrayList<>();

    // The view type is the position, so each holder is built by its own model.
    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(models.get(viewType).buildView(parent)) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((EpoxyModel<View>) models.get(position)).bind(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    };

    protected abstract void buildModels();

    public void requestModelBuild() {
        models.clear();
        buildModels();
        // Every item is refreshed, unlike Epoxy, which diffs the old and new models and notifies
        // only the items that changed.
        adapter.notifyDataSetChanged();
    }

    public void add(EpoxyModel<?> model) {
        models.add(model);
    }
}
