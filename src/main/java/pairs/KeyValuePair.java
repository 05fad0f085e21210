package pairs;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A key and its value, read by MultiParcelCreator kind 8. */
public final class KeyValuePair {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(8);

    public final String key;
    /**
     * Either string may be null; nothing here requires one.
     */
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
