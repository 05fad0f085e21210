// Stand-in for Google Play services maps' com.google.android.gms.maps.GoogleMap: keeps its markers
// and camera in memory and draws them on a plain view (SupportMapFragment's): a light background
// and each marker as its icon, or as a coloured pin, anchored at its projected point. A tap within
// 24dp of a marker's point calls the marker click listener. No tiles and no my-location dot.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoogleMap {
    /** The view size assumed before the view is laid out. */
    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 1920;

    private final Context context;
    /** Markers in the order they were added (drawn in that order, tapped topmost first) with their icons. */
    private final Map<Marker, Bitmap> markers = new LinkedHashMap<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private MapView view;

    GoogleMap(Context context) {
        this.context = context;
    }

    /** Makes the view that shows this map (the fragment calls it for each view it creates). */
    View createView(Context viewContext) {
        view = new MapView(viewContext);
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        // A marker with no position is accepted here; the real map throws
        // IllegalArgumentException.
        Marker marker = new Marker(options, markers.keySet(), this::redraw);
        markers.put(marker, options.getIcon() == null ? null : options.getIcon().getBitmap());
        redraw();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        // Before layout, a bounds move fits the assumed size; the real map throws
        // IllegalStateException instead.
        camera = update.apply(camera, width(), height());
        redraw();
    }

    /** Moves at once: this map has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Like the real map, refuses to turn the layer on without a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A projection for the current camera and view size. */
    public Projection getProjection() {
        return new Projection(camera.target, camera.zoom, width(), height());
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    /** Draws the map and turns taps into marker clicks. */
    private final class MapView extends View {
        private final float density = getResources().getDisplayMetrics().density;
        private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path pin = new Path();
        private float downX;
        private float downY;

        MapView(Context context) {
            super(context);
            pinPaint.setColor(Color.rgb(0xEA, 0x43, 0x35));
            dotPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
            Projection projection = getProjection();
            for (Map.Entry<Marker, Bitmap> entry : markers.entrySet()) {
                Point p = projection.toScreenLocation(entry.getKey().getPosition());
                Bitmap icon = entry.getValue();
                if (icon != null) {
                    // Anchored at the middle of its bottom edge, like the real default anchor.
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                } else {
                    float r = 9 * density;
                    pin.reset();
                    pin.moveTo(p.x, p.y);
                    pin.lineTo(p.x - 0.8f * r, p.y - 2f * r);
                    pin.lineTo(p.x + 0.8f * r, p.y - 2f * r);
                    pin.close();
                    canvas.drawPath(pin, pinPaint);
                    canvas.drawCircle(p.x, p.y - 2.4f * r, r, pinPaint);
                    canvas.drawCircle(p.x, p.y - 2.4f * r, r / 3, dotPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                Marker tapped = markerAt(event.getX(), event.getY());
                if (tapped != null && markerClickListener != null) {
                    // The result is ignored: a false return neither centres the camera nor opens
                    // an info window, as the real map does.
                    markerClickListener.onMarkerClick(tapped);
                }
            }
            return true;
        }

        /** The topmost (last added) marker whose point is within 24dp of (x, y), or null. */
        private Marker markerAt(float x, float y) {
            Projection projection = getProjection();
            List<Marker> list = new ArrayList<>(markers.keySet());
            float radius = 24 * density;
            for (int i = list.size() - 1; i >= 0; i--) {
                Point p = projection.toScreenLocation(list.get(i).getPosition());
                if (Math.hypot(p.x - x, p.y - y) <= radius) {
                    return list.get(i);
                }
            }
            return null;
        }
    }
}
