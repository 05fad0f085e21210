package service;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** Who a call is made for: a uid and its package, read by MultiParcelCreator kind 13. */
public final class Attribution {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(13);

    /**
     * uid and packageName are stored as given; nothing here checks that they match.
     */
    public final int uid;
    public final String packageName;

    public Attribution(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }
}
