package app.parcel;

import android.os.Bundle;

import java.util.HashSet;

/** Collects what an ad request carries: extras per network adapter and the test devices. */
public final class AdRequestBuilder {
    /** Extras bundles, each under its adapter's class name. */
    public final Bundle networkExtras = new Bundle();
    /** Hashed ids of the devices that get test ads. */
    public final HashSet<String> testDevices = new HashSet<>();
}
