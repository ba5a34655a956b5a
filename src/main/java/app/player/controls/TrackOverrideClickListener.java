/*
 * Applies a track chosen in a selection popup to the player. The player's current track selection
 * parameters are rebuilt with an override for trackGroup, and false is passed to
 * setTrackTypeDisabled. The owner adapter is then told of the choice, and the popup is dismissed.
 */
package app.player.controls;

import android.view.View;

import media.MediaPlayer;
import media.PlayerParametersBuilder;
import media.TrackGroup;
import media.TrackSelectionOverride;

public final class TrackOverrideClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.l_2 owner;

    /**
     * The parameters are read from the player at click time, not at construction, so the rebuild
     * starts from whatever the player holds when the user taps.
     */
    public final MediaPlayer player;
    public final TrackGroup trackGroup;
    public final androidx.media3.ui.c_2.k_2 trackInfo;

    public TrackOverrideClickListener(androidx.media3.ui.c_2.l_2 owner, MediaPlayer player, TrackGroup trackGroup, androidx.media3.ui.c_2.k_2 trackInfo) {
        this.owner = owner;
        this.player = player;
        this.trackGroup = trackGroup;
        this.trackInfo = trackInfo;
    }

    @Override
    public final void onClick(View v) {

        androidx.media3.ui.c_2.l_2 adapter = owner;

        // Apply an override for the chosen track, then close the popup.
        PlayerParametersBuilder b2 = player.getTrackSelectionParameters();
        player.setTrackSelectionParameters(b2
                .buildUpon()
                .setOverrideForType(new TrackSelectionOverride(trackGroup, com.google.common.collect.r_2.B(trackInfo.b)))
                .setTrackTypeDisabled(
                        trackInfo.a.E.F,
                        false
                )
                .build());

        adapter.r(trackInfo.c);

        adapter.this$0.P0.dismiss();
    }
}
