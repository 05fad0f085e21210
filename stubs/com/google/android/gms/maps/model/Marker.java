// Stand-in for Google Play services maps' com.google.android.gms.maps.model.Marker: a marker on a
// GoogleMap. It copies its options when added and removes itself from its map's markers.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Collection<Marker> owner;
    private final Runnable redraw;

    /**
     * Made by GoogleMap.addMarker (public only because the map is in another package; the real
     * class is likewise built around the map's internal delegate): {@code owner} is the map's
     * marker collection and {@code redraw} repaints the map.
     */
    public Marker(MarkerOptions options, Collection<Marker> owner, Runnable redraw) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.owner = owner;
        this.redraw = redraw;
    }

    /** Takes the marker off its map; removing it again does nothing. */
    public void remove() {
        if (owner.remove(this)) {
            redraw.run();
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
