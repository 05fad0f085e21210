/*
 * Map state for one Line: its color, the latest car positions, an optional route and the markers
 * placed for them. The marker icon is built lazily from a vector drawable tinted with the color,
 * so the captured Context is only used on the first getMarkerIcon call. The setters replace
 * positions and route as whole lists, while the markers list is a mutable list that callers fill
 * and clear through getMarkers.
 */
package com.zenlevel.mileno.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import com.zenlevel.mileno.activities.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LineMap {
    @ColorInt
    private final int color;
    private final Line line;

    @NonNull
    private List<CarPosition> positions = Collections.emptyList();
    @Nullable
    private List<LatLng> route;
    @NonNull
    private final List<Marker> markers = new ArrayList<>();

    // Bus marker bitmap tinted with the line color, created on first use
    private final Lazy<BitmapDescriptor> markerIcon;

    public LineMap(final Context context, final Line line, @ColorInt final int color) {
        this.line = line;
        this.color = color;
        this.markerIcon = LazyKt.lazy(new Function0<BitmapDescriptor>() {
            public BitmapDescriptor invoke() {
                final VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), R.drawable.ic_marker_bus, context.getTheme());
                // When the drawable cannot be created, the map's default marker is used instead.
                if (drawable == null) {
                    return BitmapDescriptorFactory.defaultMarker();
                }

                // MULTIPLY scales the drawable's colors by the line color, keeping its shading.
                drawable.setTintMode(PorterDuff.Mode.MULTIPLY);
                drawable.setTint(getColor());

                final Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
                );

                final Canvas canvas = new Canvas(bitmap);
                // Without bounds the drawable has an empty rectangle and draws nothing onto the
                // bitmap.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);

                return BitmapDescriptorFactory.fromBitmap(bitmap);
            }
        });
    }

    public final BitmapDescriptor getMarkerIcon() {
        // The first call runs the factory above; later calls return the same descriptor.
        return this.markerIcon.getValue();
    }

    public final int getColor() {
        return this.color;
    }

    public final Line getLine() {
        return this.line;
    }

    @NonNull
    public final List<Marker> getMarkers() {
        return markers;
    }

    @NonNull
    public final List<CarPosition> getPositions() {
        return positions;
    }

    @Nullable
    public final List<LatLng> getRoute() {
        return this.route;
    }

    public final void setPositions(@NonNull final List<CarPosition> positions) {
        this.positions = positions;
    }

    public final void setRoute(final List<LatLng> route) {
        this.route = route;
    }
}
