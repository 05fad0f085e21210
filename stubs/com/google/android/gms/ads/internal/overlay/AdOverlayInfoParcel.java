// Stands in for the ads library's AdOverlayInfoParcel (not served): only the constructor and
// the fields that MultiParcelCreator kind 5 fills.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import app.parcel.MultiParcelCreator;

import display.ViewConfig;

import overlay.ActionRequest;

/** What an ad overlay shows, read by MultiParcelCreator kind 5. */
public final class AdOverlayInfoParcel {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(5);

    public final ActionRequest launchRequest;
    public final IBinder adClickListener;
    public final IBinder overlayListener;
    public final IBinder webView;
    public final IBinder appEventGmsgListener;
    public final String baseUrl;
    public final boolean customClose;
    public final String html;
    public final IBinder overlayInterface;
    public final int orientation;
    public final int type;
    public final String url;
    public final VersionInfoParcel versionInfo;
    public final String debugSignals;
    public final ViewConfig viewConfig;
    public final IBinder gmsgListener;
    public final String requestId;
    public final IBinder secondaryListener;
    public final String correlationId;
    public final String impressionId;
    public final IBinder adFailedListener;
    public final IBinder adLoadedListener;
    public final IBinder physicalClickListener;

    public AdOverlayInfoParcel(ActionRequest launchRequest, IBinder adClickListener, IBinder overlayListener,
            IBinder webView, IBinder appEventGmsgListener, String baseUrl, boolean customClose, String html,
            IBinder overlayInterface, int orientation, int type, String url, VersionInfoParcel versionInfo,
            String debugSignals, ViewConfig viewConfig, IBinder gmsgListener, String requestId,
            IBinder secondaryListener, String correlationId, String impressionId, IBinder adFailedListener,
            IBinder adLoadedListener, IBinder physicalClickListener) {
        this.launchRequest = launchRequest;
        this.adClickListener = adClickListener;
        this.overlayListener = overlayListener;
        this.webView = webView;
        this.appEventGmsgListener = appEventGmsgListener;
        this.baseUrl = baseUrl;
        this.customClose = customClose;
        this.html = html;
        this.overlayInterface = overlayInterface;
        this.orientation = orientation;
        this.type = type;
        this.url = url;
        this.versionInfo = versionInfo;
        this.debugSignals = debugSignals;
        this.viewConfig = viewConfig;
        this.gmsgListener = gmsgListener;
        this.requestId = requestId;
        this.secondaryListener = secondaryListener;
        this.correlationId = correlationId;
        this.impressionId = impressionId;
        this.adFailedListener = adFailedListener;
        this.adLoadedListener = adLoadedListener;
        this.physicalClickListener = physicalClickListener;
    }
}
