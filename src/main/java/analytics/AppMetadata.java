/*
 * Holds what an app reports about itself as final fields, each set once by the constructor and
 * never changed afterwards. The class has no methods of its own. Its static CREATOR, a
 * TypedCreator of kind 25, is how instances are read from a parcel. Callers read the values
 * straight from the public fields.
 */
package analytics;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

import java.util.ArrayList;

/** What the app reports about itself, read by TypedCreator kind 25. */
public final class AppMetadata {
    /**
     * Declared as a raw Parcelable.Creator, so whatever createFromParcel returns comes back as
     * Object and must be cast to AppMetadata.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(25);

    public final String packageName;
    public final String appKey;
    public final String versionName;
    public final String storeName;
    public final long sdkVersion;
    public final long certHash;
    public final String monitorName;
    public final boolean enabled;
    public final boolean firstOpen;
    public final long versionCode;
    public final String instanceId;
    public final long deviceId;
    public final long createdAt;
    public final int appType;
    public final boolean reportingEnabled;
    public final boolean collectionEnabled;
    public final String adAppId;
    /**
     * Boxed, so unlike the boolean fields it can hold null as a third state besides true and
     * false.
     */
    public final Boolean personalization;
    public final long moduleVersion;
    /**
     * The constructor stores the caller's list itself, not a copy, so later changes to that list
     * show through here even though the field is final.
     */
    public final ArrayList eventNames;
    public final String analyticsId;
    public final String consent;
    public final String diagnostics;
    public final String stitchToken;
    public final boolean uploadEnabled;
    public final long targetVersion;

    /**
     * Takes 26 values in field order and stores each one as given, with no checks, so null
     * strings, a null list or a null personalization pass straight through.
     */
    public AppMetadata(String packageName, String appKey, String versionName, String storeName,
            long sdkVersion, long certHash, String monitorName, boolean enabled, boolean firstOpen,
            long versionCode, String instanceId, long deviceId, long createdAt, int appType,
            boolean reportingEnabled, boolean collectionEnabled, String adAppId, Boolean personalization,
            long moduleVersion, ArrayList eventNames, String analyticsId, String consent, String diagnostics,
            String stitchToken, boolean uploadEnabled, long targetVersion) {
        this.packageName = packageName;
        this.appKey = appKey;
        this.versionName = versionName;
        this.storeName = storeName;
        this.sdkVersion = sdkVersion;
        this.certHash = certHash;
        this.monitorName = monitorName;
        this.enabled = enabled;
        this.firstOpen = firstOpen;
        this.versionCode = versionCode;
        this.instanceId = instanceId;
        this.deviceId = deviceId;
        this.createdAt = createdAt;
        this.appType = appType;
        this.reportingEnabled = reportingEnabled;
        this.collectionEnabled = collectionEnabled;
        this.adAppId = adAppId;
        this.personalization = personalization;
        this.moduleVersion = moduleVersion;
        this.eventNames = eventNames;
        this.analyticsId = analyticsId;
        this.consent = consent;
        this.diagnostics = diagnostics;
        this.stitchToken = stitchToken;
        this.uploadEnabled = uploadEnabled;
        this.targetVersion = targetVersion;
    }
}
