// Stand-in for Google Play services maps' com.google.android.gms.maps.GoogleMapOptions: a map's
// start-up options, parcelled in the format app.parcel2.TypedCreator kind 20 reads. A byte flag
// of -1 means "not set"; the boxed values are written only when set.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import app.parcel2.TypedCreator;
import writer.ParcelWriter;

public final class GoogleMapOptions implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new TypedCreator(20);

    private final byte zOrderOnTop;
    private final byte useViewLifecycle;
    private final int mapType;
    private final CameraPosition camera;
    private final byte zoomControls;
    private final byte compass;
    private final byte scrollGestures;
    private final byte zoomGestures;
    private final byte tiltGestures;
    private final byte rotateGestures;
    private final byte liteMode;
    private final byte mapToolbar;
    private final byte ambientEnabled;
    private final Float minZoom;
    private final Float maxZoom;
    private final LatLngBounds bounds;
    private final byte scrollDuringGestures;
    private final Integer backgroundColor;
    private final String mapId;

    /**
     * Unlike the public class, which is built with a no-argument constructor and chained setters
     * such as mapType(int), and which has getters, this stub takes every field at once in its
     * parcelled form (a byte flag, -1 for not set) and offers no getters.
     */
    public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera,
            byte zoomControls, byte compass, byte scrollGestures, byte zoomGestures, byte tiltGestures,
            byte rotateGestures, byte liteMode, byte mapToolbar, byte ambientEnabled, Float minZoom,
            Float maxZoom, LatLngBounds bounds, byte scrollDuringGestures, Integer backgroundColor, String mapId) {
        this.zOrderOnTop = zOrderOnTop;
        this.useViewLifecycle = useViewLifecycle;
        this.mapType = mapType;
        this.camera = camera;
        this.zoomControls = zoomControls;
        this.compass = compass;
        this.scrollGestures = scrollGestures;
        this.zoomGestures = zoomGestures;
        this.tiltGestures = tiltGestures;
        this.rotateGestures = rotateGestures;
        this.liteMode = liteMode;
        this.mapToolbar = mapToolbar;
        this.ambientEnabled = ambientEnabled;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
        this.scrollDuringGestures = scrollDuringGestures;
        this.backgroundColor = backgroundColor;
        this.mapId = mapId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field ids as kind 20 reads them (2-12, 14-21; no field 13). A byte travels as a 4-byte int
     * field, which is what a byte field is in this format.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 2, zOrderOnTop);
        ParcelWriter.writeInt(dest, 3, useViewLifecycle);
        ParcelWriter.writeInt(dest, 4, mapType);
        ParcelWriter.writeParcelable(dest, 5, camera, flags);
        ParcelWriter.writeInt(dest, 6, zoomControls);
        ParcelWriter.writeInt(dest, 7, compass);
        ParcelWriter.writeInt(dest, 8, scrollGestures);
        ParcelWriter.writeInt(dest, 9, zoomGestures);
        ParcelWriter.writeInt(dest, 10, tiltGestures);
        ParcelWriter.writeInt(dest, 11, rotateGestures);
        ParcelWriter.writeInt(dest, 12, liteMode);
        ParcelWriter.writeInt(dest, 14, mapToolbar);
        ParcelWriter.writeInt(dest, 15, ambientEnabled);
        if (minZoom != null) {
            ParcelWriter.writeFloat(dest, 16, minZoom);
        }
        if (maxZoom != null) {
            ParcelWriter.writeFloat(dest, 17, maxZoom);
        }
        ParcelWriter.writeParcelable(dest, 18, bounds, flags);
        ParcelWriter.writeInt(dest, 19, scrollDuringGestures);
        if (backgroundColor != null) {
            ParcelWriter.writeInt(dest, 20, backgroundColor);
        }
        ParcelWriter.writeString(dest, 21, mapId);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
