/*
 * Handles a click on one track entry: it copies the player's current parameters, adds an x0_2
 * override built from the selection and track.b, passes track.a.d.e to g, and applies the result
 * through player.l. It then calls host.e with track.c and dismisses host.this$0.O0, so each click
 * applies one choice and closes the menu.
 */
package app.remove.listeners;

import android.view.View;

import com.google.common.collect.g0_2;

import j1.p0_2;
import j1.w0_2;
import j1.x0_2;
import j1.z0_2;

public final class TrackSelectionClickListener implements View.OnClickListener {

    public final androidx.media3.ui.c_2.k_2 host;
    public final p0_2 player;
    public final w0_2 selection;
    public final androidx.media3.ui.c_2.j_2 track;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k_2 host, p0_2 player, w0_2 selection, androidx.media3.ui.c_2.j_2 track) {
        this.host = host;
        this.player = player;
        this.selection = selection;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        androidx.media3.ui.c_2.k_2 host = this.host;
        host.getClass();
        p0_2 player = this.player;
        z0_2.a_2 aBuilder = player.P().a();
        androidx.media3.ui.c_2.j_2 track = this.track;
        g0_2 of = com.google.common.collect.s_2.y(track.b);
        w0_2 selection = this.selection;
        x0_2 override = new x0_2(selection, of);
        player.l(aBuilder.f(override).g(track.a.d.e).a());
        host.e(track.c);
        host.this$0.O0.dismiss();
    }
}
