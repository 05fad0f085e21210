// Stand-in for Google Play services' com.google.android.gms.common.api.Scope: an OAuth scope
// URI, parcelled in the format app.parcel.MultiParcelCreator kind 11 reads.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import writer.ParcelWriter;

public final class Scope implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Scope> CREATOR = new MultiParcelCreator(11);

    private final int version;
    private final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Field ids as kind 11 reads them: 1 version, 2 scope URI. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, version);
        ParcelWriter.writeString(dest, 2, scopeUri);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
