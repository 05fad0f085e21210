/*
 * Immutable record of a stop: id, name, optional description, coordinates and a dist value;
 * implementing Serializable lets it go through Java object serialization.
 */
package com.zenlevel.mileno.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class StopNear implements Serializable {
    private final double dist;
    private final int stopId;
    private final double lat;
    private final double lon;
    @NonNull
    private final String name;
    @Nullable
    private final String description;

    public StopNear() {
        // Defaults: id 0, empty name, null description, and zero coordinates and distance.
        this(0, "", null, 0.0, 0.0, 0.0);
    }

    /**
     * The argument order puts dist last, unlike the field order, so positional callers must pass
     * the coordinates before the distance.
     */
    public StopNear(final int stopId, @NonNull final String name, @Nullable final String description,
                    final double lat, final double lon, final double dist) {
        this.stopId = stopId;
        this.name = name;
        this.description = description;
        this.lat = lat;
        this.lon = lon;
        this.dist = dist;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final double getDist() {
        return dist;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    public final int getStopId() {
        return stopId;
    }
}
