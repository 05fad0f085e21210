package entries;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A name with an int value, read by MultiParcelCreator kind 6. */
public final class NamedValue {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(6);

    public final String name;
    /**
     * A plain int, so it can never be absent.
     */
    public final int value;

    public NamedValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
