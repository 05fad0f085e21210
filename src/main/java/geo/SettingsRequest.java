package geo;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

import java.util.ArrayList;

/** Location requests to check the settings for, read by TypedCreator kind 8. */
public final class SettingsRequest {
    public static final Parcelable.Creator CREATOR = new TypedCreator(8);

    /**
     * A raw list, so its elements are not checked here.
     */
    public final ArrayList requests;
    public final boolean alwaysShow;
    /**
     * alwaysShow and needBle are independent flags.
     */
    public final boolean needBle;

    public SettingsRequest(ArrayList requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
