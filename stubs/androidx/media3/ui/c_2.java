// Plain stand-in for media3's PlayerControlView (androidx.media3.ui.c_2).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.remove.listeners.ScreenClickListener;
import app.remove.listeners.TrackSelectionClickListener;
import app.remove.listeners.PlayerControlLayoutManager;

import java.util.List;

/**
 * Controls are plain text views built in code and the time text stays 0:00; media3's view inflates
 * its layout and updates progress from its player.
 */
public class c_2 extends FrameLayout {
    public j1.p0_2 Q;
    public final LinearLayout rows;
    public final PopupWindow O0;
    public final k_2 textTracks;
    public final PlayerControlLayoutManager layoutManager;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView centre = text("\u25B6");
        LinearLayout bottom = new LinearLayout(context);
        TextView time = text("0:00");
        TextView chosen = text("");
        TextView overflow = text("\u22EE");
        bottom.addView(time);
        bottom.addView(chosen);
        bottom.addView(overflow);
        addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        O0 = new PopupWindow(rows, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        textTracks = new k_2(this, chosen);
        layoutManager = new PlayerControlLayoutManager(this, centre, bottom, time, overflow);
    }

    private TextView text(String s) {
        TextView view = new TextView(getContext());
        view.setText(s);
        return view;
    }

    // Settings rows: "Off", then one per text track of the player Q.
    public final void setTextTracks(List<j_2> tracks) {
        rows.removeAllViews();
        rows.addView(text("Off"));
        rows.getChildAt(0).setOnClickListener(new ScreenClickListener(new i_2(this), 0));
        for (j_2 track : tracks) {
            TextView row = text(track.c);
            row.setOnClickListener(new TrackSelectionClickListener(textTracks, Q, track.a.d, track));
            rows.addView(row);
        }
    }

    public static final class i_2 {
        public final c_2 this$0$;

        public i_2(c_2 owner) {
            this.this$0$ = owner;
        }
    }

    public static final class j_2 {
        public final j1.y0_2 a;
        public final int b;
        public final String c;

        public j_2(j1.y0_2 group, int index, String name) {
            this.a = group;
            this.b = index;
            this.c = name;
        }
    }

    public static final class k_2 {
        public final c_2 this$0;
        public final TextView chosen;

        public k_2(c_2 owner, TextView chosen) {
            this.this$0 = owner;
            this.chosen = chosen;
        }

        public final void e(String name) {
            chosen.setText(name);
        }
    }
}
