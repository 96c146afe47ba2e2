// Plain stand-in for AndroidX ViewPager2: all pages stacked, the current one shown; the transformer sees every page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private int currentItem;
    private int offscreenPageLimit = -1;
    private PageTransformer transformer;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            buildPages();
        }
    };

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        buildPages();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        int count = adapter != null ? adapter.getItemCount() : 0;
        currentItem = Math.max(0, Math.min(item, count - 1));
        showPages();
    }

    /**
     * smoothScroll is ignored, so the page switches at once, whereas ViewPager2 animates the
     * scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItem(item);
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        showPages();
    }

    @SuppressWarnings("unchecked")
    private void buildPages() {
        removeAllViews();
        if (adapter != null) {
            // Every page is created and bound up front, unlike ViewPager2, whose RecyclerView
            // binds only the pages near the current one.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                addView(holder.itemView);
            }
        }
        setCurrentItem(currentItem);
    }

    private void showPages() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.setVisibility(i == currentItem ? VISIBLE : INVISIBLE);
            if (transformer != null) transformer.transformPage(page, i - currentItem);
        }
    }
}
