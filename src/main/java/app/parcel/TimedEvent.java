package app.parcel;

import android.os.Parcelable;

/** An event with its time and text, read by MultiParcelCreator kind 1. */
public final class TimedEvent {
    /**
     * Kind 1 selects this class in MultiParcelCreator. Other classes there use 2, 3, 27 and 28.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(1);

    public final int id;
    public final int type;
    public final long timestamp;
    public final String text;

    public TimedEvent(int id, int type, long timestamp, String text) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.text = text;
    }
}
