/*
 * Records whether each of three location sources is present and whether it is usable, as six final
 * booleans set only by the constructor.
 */
package geo;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** Which location sources are present and usable, read by TypedCreator kind 3. */
public final class SettingsStates {
    public static final Parcelable.Creator CREATOR = new TypedCreator(3);

    public final boolean gpsUsable;
    public final boolean networkUsable;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean networkPresent;
    public final boolean blePresent;

    /**
     * Takes the three usable flags first, then the three present flags; nothing enforces that a
     * usable source is also present.
     */
    public SettingsStates(boolean gpsUsable, boolean networkUsable, boolean bleUsable, boolean gpsPresent,
            boolean networkPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkPresent = networkPresent;
        this.blePresent = blePresent;
    }
}
