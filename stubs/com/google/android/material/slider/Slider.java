// Plain stand-in for Material's Slider: a float value between 0 and 1; a touch sets it from x.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class Slider extends View {
    private float value;
    private final ArrayList<OnChangeListener> listeners = new ArrayList<>();

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        change(value, false);
    }

    public void addOnChangeListener(OnChangeListener l) {
        listeners.add(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are taken even when the view is disabled, unlike Material's Slider, which
        // ignores touches then.
        if (getWidth() > 0) {
            float f = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            change(f, true);
        }
        return true;
    }

    private void change(float v, boolean fromUser) {
        if (v == value) return;
        value = v;
        for (OnChangeListener l : new ArrayList<>(listeners)) l.onValueChange(this, v, fromUser);
    }
}
