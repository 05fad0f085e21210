/*
 * Immutable holder of one car's id, an accessible flag and a latitude/longitude pair; the
 * constructor sets every field once and the getters read them back.
 */
package com.zenlevel.mileno.model;

public final class CarPosition {
    private final int carId;
    private final boolean accessible;

    private final double lat;
    private final double lon;

    public CarPosition() {
        // Defaults: id 0, not accessible, coordinates 0.0, 0.0.
        this(0, false, 0.0, 0.0);
    }

    public CarPosition(final int carId, final boolean accessible, final double lat, final double lon) {
        this.carId = carId;
        this.accessible = accessible;
        this.lat = lat;
        this.lon = lon;
    }

    public final boolean getAccessible() {
        return accessible;
    }

    public final int getCarId() {
        return carId;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }
}
