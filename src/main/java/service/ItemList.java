package service;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import java.util.ArrayList;

/** A version and its list of samples, read by MultiParcelCreator kind 14. */
public final class ItemList {
    /**
     * Kind 14 picks this type in MultiParcelCreator, so the number and the class must change
     * together.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(14);

    public final int version;
    public final ArrayList items;

    public ItemList(int version, ArrayList items) {
        this.version = version;
        this.items = items;
    }
}
