// Stands in for the ads library's VersionInfoParcel (not served): the SDK version an ad overlay
// carries in its field 14. Only its creator is used.
package com.google.android.gms.ads.internal.util.client;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;

/** The ads SDK version: its version string (field 2); other fields are skipped. */
public final class VersionInfoParcel {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new Parcelable.Creator<VersionInfoParcel>() {
        @Override
        public VersionInfoParcel createFromParcel(Parcel p) {
            int end = ParcelReader.validateObjectHeader(p);
            String version = null;
            while (p.dataPosition() < end) {
                int header = p.readInt();
                if ((char) header == 2) {
                    version = ParcelReader.createString(p, header);
                } else {
                    ParcelReader.skipUnknownField(p, header);
                }
            }
            ParcelReader.ensureAtEnd(p, end);
            return new VersionInfoParcel(version);
        }

        @Override
        public VersionInfoParcel[] newArray(int size) {
            return new VersionInfoParcel[size];
        }
    };

    public final String version;

    public VersionInfoParcel(String version) {
        this.version = version;
    }
}
