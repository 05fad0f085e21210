package app.parcel2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A location listener registration, read by MultiParcelCreator kind 27. */
public final class Session {
    /**
     * Kind 27 selects this class in MultiParcelCreator.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(27);

    public final int operation;
    /**
     * An IBinder stands for an object in another process. Calls on it fail once that process dies.
     */
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final String tag;
    public final String listenerId;

    public Session(int operation, IBinder listener, IBinder callback, PendingIntent pendingIntent,
            String tag, String listenerId) {
        this.operation = operation;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
        this.listenerId = listenerId;
    }
}
