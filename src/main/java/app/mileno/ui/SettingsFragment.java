package app.mileno.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public final class SettingsFragment extends e1.r_2 {

    /**
     * Must run after super.onCreate, when the preference manager exists.
     */
    @Override
    public final void h0() {
        e1.z_2 preferenceManager = this.t0;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Inflates the preferences XML and installs it as the current preference screen
        Context context = X();
        PreferenceScreen currentScreen = this.t0.g;
        // Set during inflation so defaults are written through one editor, applied once below.
        preferenceManager.e = true;
        e1.v_2 inflater = new e1.v_2(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(com.zenlevel.mileno.activities.R.xml.preferences);
        PreferenceGroup group;
        try {
            group = inflater.c(xml, currentScreen);
        } finally {
            // The parser is closed even if inflation throws.
            xml.close();
        }
        PreferenceScreen screen = (PreferenceScreen) group;
        screen.j(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        int changed = 0;
        preferenceManager.e = false;
        e1.z_2 manager = this.t0;
        PreferenceGroup previous = manager.g;
        // Only a new screen detaches the old one and schedules a rebind.
        if (screen != previous) {
            if (previous != null) {
                previous.m();
            }
            manager.g = screen;
            changed = 1;
        }
        if (changed != 0) {
            v0 = true;
            if (w0) {
                Handler handler = this.y0;
                // Avoids queueing a second bind message if one is pending.
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}
