/*
 * On click, passes the entry of the adapter's array e at this position to c_2.b unless the
 * position equals the adapter's f, then always dismisses P0 of the adapter's enclosing object.
 */
package app.player.controls;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.e_2 adapter;
    public final int position;

    public TrackOptionClickListener(androidx.media3.ui.c_2.e_2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c_2.e_2 speedAdapter = this.adapter;
        if (this.position != speedAdapter.f) {
            androidx.media3.ui.c_2.b(speedAdapter.this$0, speedAdapter.e[this.position]);
        }
        speedAdapter.this$0.P0.dismiss();
    }
}
