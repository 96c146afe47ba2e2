// Plain stand-in for Epoxy's EpoxyRecyclerView: shows its controller's models.
package com.airbnb.epoxy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class EpoxyRecyclerView extends RecyclerView {
    public EpoxyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(EpoxyController controller) {
        setAdapter(controller.adapter);
    }

    public void setItemSpacingDp(int dp) {
        int px = Math.round(dp * getResources().getDisplayMetrics().density);
        GradientDrawable gap = new GradientDrawable();
        gap.setSize(px, px);
        setDividerDrawable(gap);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }
}
