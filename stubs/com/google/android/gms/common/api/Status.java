// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome of a
// Play services call (a status code, an optional message and an optional PendingIntent that
// resolves the problem), parcelled in the format app.parcel.MultiParcelCreator kind 12 reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import connection.Resolution;
import writer.ParcelWriter;

public final class Status implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new MultiParcelCreator(12);

    private final int version;
    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent pendingIntent;
    private final Resolution connectionResult;

    public Status(int version, int statusCode, String statusMessage, PendingIntent pendingIntent, Resolution connectionResult) {
        this.version = version;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /** The intent that starts the user's resolution of this status, or null. */
    public PendingIntent getResolution() {
        return pendingIntent;
    }

    public boolean hasResolution() {
        return pendingIntent != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 12 reads them: 1 code, 2 message, 3 intent, 4 connection result, 1000 version. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, statusCode);
        ParcelWriter.writeString(dest, 2, statusMessage);
        ParcelWriter.writeParcelable(dest, 3, pendingIntent, flags);
        ParcelWriter.writeParcelable(dest, 4, connectionResult, flags);
        ParcelWriter.writeInt(dest, 1000, version);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
