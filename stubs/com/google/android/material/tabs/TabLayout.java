// Plain stand-in for Material's TabLayout: a row of clickable TextViews, one per tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        public final TextView view;
        TabLayout parent;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            // A tab keeps its parent after removeAllTabs, so selecting a removed tab still works
            // here, whereas Material detaches removed tabs and throws when one is selected.
            parent.selectTab(this);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    // As in Material, the first tab added becomes the selected one.
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) selectTab(tab);
    }

    public void removeAllTabs() {
        removeAllViews();
        for (Tab t : tabs) t.position = -1;
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void selectTab(Tab tab) {
        ArrayList<OnTabSelectedListener> copy = new ArrayList<>(listeners);
        if (tab == selected) {
            for (OnTabSelectedListener l : copy) l.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        if (old != null) for (OnTabSelectedListener l : copy) l.onTabUnselected(old);
        if (tab != null) for (OnTabSelectedListener l : copy) l.onTabSelected(tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener l) {
        listeners.add(l);
    }

    public void clearOnTabSelectedListeners() {
        listeners.clear();
    }
}
