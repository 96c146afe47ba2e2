package app.remove.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.c_2;

// Player control layout: hides the bars after a pause; minimal mode (A) when they do not fit.
public final class w_2 {
    public final c_2 a;
    public final View c;
    public final View d;
    public final View i;
    public final View k;
    public boolean A;
    public final ValueAnimator hideAnimator;
    public final Runnable hideRunnable;

    public w_2(c_2 a, View c, View d, View i, View k) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.i = i;
        this.k = k;
        a.addOnLayoutChangeListener(new LayoutChangeListener(this));
        this.hideAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.hideAnimator.addUpdateListener(new ProgressAnimatorListener(this));
        k.setOnClickListener(new ActivityClickListener(this, 0));
        this.hideRunnable = new ActionRunnable(this, 0);
        a.postDelayed(this.hideRunnable, 3000);
    }

    // Width plus horizontal margins; a missing view counts as 0.
    public static int d(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    // 1 = bottom bar moved down by its height, centre faded out.
    public final void b(Float progress) {
        d.setTranslationY(progress * d.getHeight());
        c.setAlpha(1f - progress);
    }

    public final void k() {
        hideAnimator.start();
    }

    // Overflow click: the bars stay while the settings popup is open.
    public static void a(w_2 manager, View view) {
        manager.a.removeCallbacks(manager.hideRunnable);
        manager.a.O0.showAsDropDown(view);
    }
}
