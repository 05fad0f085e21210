package app.parcel2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** A location update registration; MultiParcelCreator reads it for every kind it does not list. */
public final class Subscription {
    /**
     * Kind 29 selects this class. The same creator reads kinds 27 and 28 for Session and
     * LocationUpdate, so any new class there needs a number none of these use.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(29);

    public final int operation;
    public final LocationUpdate update;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final IBinder fusedCallback;
    public final String listenerId;

    public Subscription(int operation, LocationUpdate update, IBinder listener, IBinder callback,
            PendingIntent pendingIntent, IBinder fusedCallback, String listenerId) {
        this.operation = operation;
        this.update = update;
        this.listener = listener;
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.fusedCallback = fusedCallback;
        this.listenerId = listenerId;
    }
}
