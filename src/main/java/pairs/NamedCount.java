package pairs;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A name with a count, read by MultiParcelCreator kind 9. */
public final class NamedCount {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(9);

    public final String name;
    /**
     * An int, so it can't be absent; nothing here stops it being negative.
     */
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
