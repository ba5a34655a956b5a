/*
 * Stores the watermark switch state in the "snap_edit" preferences under "enable_watermark" and
 * logs a Firebase Analytics event on every toggle, whether it turns on or off.
 */
package app.setting.premium;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import com.google.firebase.ktx.Firebase;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class WatermarkToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One shared stateless instance serves every switch that registers it.
     */
    public static final WatermarkToggleListener instance = new WatermarkToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Context context = IxveLioApplication.instance;
        // apply() writes asynchronously, so the toggle does not wait for disk I/O.
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("enable_watermark", isChecked).apply();
        // Empty bundle: the event carries no parameters, not even the new state.
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SETTING_CLICK_WATERMARK", bundle);
    }
}
