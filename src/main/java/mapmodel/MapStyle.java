package mapmodel;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** A map style as JSON text, read by TypedCreator kind 13. */
public final class MapStyle {
    public static final Parcelable.Creator CREATOR = new TypedCreator(13);

    /**
     * Kept as text; nothing here checks that it parses as JSON.
     */
    public final String json;

    public MapStyle(String json) {
        this.json = json;
    }
}
