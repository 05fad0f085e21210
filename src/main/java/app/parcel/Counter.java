package app.parcel;

import android.os.Parcelable;

/** A single count, read by MultiParcelCreator kind 3. */
public final class Counter {
    /**
     * Kind 3 selects this class's fields in the shared creator.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(3);

    public final int count;

    public Counter(int count) {
        this.count = count;
    }
}
