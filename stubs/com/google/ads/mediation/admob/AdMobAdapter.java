// Stands in for the ads library's AdMobAdapter (not served): only its class name is used, as the
// key of the adapter's extras bundle.
package com.google.ads.mediation.admob;

/** The ads network adapter; its extras are stored under this class's name. */
public final class AdMobAdapter {
    private AdMobAdapter() {}
}
