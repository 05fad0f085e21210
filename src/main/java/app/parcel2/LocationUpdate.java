package app.parcel2;

import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import app.parcel.MultiParcelCreator;

import java.util.ArrayList;

/** A location request with who asks for it, read by MultiParcelCreator kind 28. */
public final class LocationUpdate {
    /**
     * Kind 28 selects this class in MultiParcelCreator. A Subscription holds one as its update.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(28);

    public final LocationRequest request;
    /**
     * An untyped list. Its element type is whatever kind 28 reads into it.
     */
    public final ArrayList clients;
    public final boolean hideFromAppOps;
    public final boolean forceCoarse;
    public final String tag;
    public final boolean exemptFromThrottle;
    public final boolean fullRequest;
    public final String moduleId;
    public final long timeLimit;

    public LocationUpdate(LocationRequest request, ArrayList clients, boolean hideFromAppOps,
            boolean forceCoarse, String tag, boolean exemptFromThrottle, boolean fullRequest,
            String moduleId, long timeLimit) {
        this.request = request;
        this.clients = clients;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarse = forceCoarse;
        this.tag = tag;
        this.exemptFromThrottle = exemptFromThrottle;
        this.fullRequest = fullRequest;
        this.moduleId = moduleId;
        this.timeLimit = timeLimit;
    }
}
