/*
 * Immutable forecast record for one line: id, circular flag, code, headsign, direction, arrival
 * minutes and their formatted strings. toLine turns it into a Line, and toString gives a one-line
 * label.
 */
package com.zenlevel.mileno.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class LineForecast {
    private final int olhovivoId;
    private final boolean circular;
    private final String lineCode;
    private final String headsign;
    private final byte direction;
    private final int[] forecastsMinutes;
    private final List<String> forecastsFormatted;

    public LineForecast() {
        // Defaults give empty strings, a zero-length array and an empty list, so no getter returns
        // null for an instance built this way.
        this(0, false, "", "", (byte) 0, new int[0], Collections.emptyList());
    }

    public LineForecast(final int olhovivoId, final boolean circular, final String lineCode,
                        final String headsign, final byte direction, final int[] forecastsMinutes,
                        final List<String> forecastsFormatted) {
        this.olhovivoId = olhovivoId;
        this.circular = circular;
        this.lineCode = lineCode;
        this.headsign = headsign;
        this.direction = direction;
        // The array and list are stored as passed, not copied, so changes made through the
        // caller's references or the returned ones show up here.
        this.forecastsMinutes = forecastsMinutes;
        this.forecastsFormatted = forecastsFormatted;
    }

    public final boolean getCircular() {
        return circular;
    }

    public final byte getDirection() {
        return direction;
    }

    public final List<String> getForecastsFormatted() {
        return forecastsFormatted;
    }

    public final int[] getForecastsMinutes() {
        return forecastsMinutes;
    }

    public final String getHeadsign() {
        return headsign;
    }

    public final String getLineCode() {
        return lineCode;
    }

    public final int getOlhovivoId() {
        return olhovivoId;
    }

    public final Line toLine() {
        // Carries the shared fields over and passes false as the last Line argument; the forecast
        // minutes and strings are dropped.
        return new Line(olhovivoId, circular, lineCode, headsign, direction, false);
    }

    @Override
    @NonNull
    public String toString() {
        // For lineCode "8000-10" and headsign "Lapa" this yields "8000-10 - Lapa".
        return String.format("%s - %s", lineCode, headsign);
    }
}
