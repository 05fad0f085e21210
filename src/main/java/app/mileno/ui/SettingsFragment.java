package app.mileno.ui;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Must run after super.onCreate, when the preference manager exists.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the preferences XML and installs it as the current preference screen
        addPreferencesFromResource(com.zenlevel.mileno.activities.R.xml.preferences);
    }
}
