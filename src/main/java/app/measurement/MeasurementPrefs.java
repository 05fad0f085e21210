package app.measurement;

import android.content.SharedPreferences;

/** The measurement values kept in shared preferences. */
public final class MeasurementPrefs {
    /** The last session's parameters, as a URI string. */
    public final StringPref lastSessionParams;
    /** When the last session's parameters were stored, in milliseconds; 0 when never. */
    public final LongPref lastSessionTime;

    public MeasurementPrefs(SharedPreferences preferences) {
        // These key strings are what is stored on the device; renaming one loses the stored value.
        this.lastSessionParams = new StringPref(preferences, "last_session_params");
        this.lastSessionTime = new LongPref(preferences, "last_session_time");
    }

    /** A string stored under one key. */
    public static final class StringPref {
        private final SharedPreferences preferences;
        private final String key;

        StringPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public void set(String value) {
            // apply() updates the in-memory value at once and writes to disk in the background.
            preferences.edit().putString(key, value).apply();
        }
    }

    /** A long stored under one key, 0 when unset. */
    public static final class LongPref {
        private final SharedPreferences preferences;
        private final String key;

        LongPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public long get() {
            // A missing key reads as 0, the same as "never stored", so a stored 0 cannot be told
            // apart from no value.
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            // A get right after this call already sees the new value, even before it reaches disk.
            preferences.edit().putLong(key, value).apply();
        }
    }
}
