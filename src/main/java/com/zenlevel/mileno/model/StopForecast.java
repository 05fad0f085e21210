/*
 * Immutable holder of an updatedAt string and a list of LineForecast entries, both stored as
 * passed.
 */
package com.zenlevel.mileno.model;

import java.util.Collections;
import java.util.List;

public final class StopForecast {
    private final String updatedAt;
    private final List<LineForecast> lineForecasts;

    public StopForecast() {
        // Defaults to an empty timestamp and an empty, unmodifiable list.
        this("", Collections.emptyList());
    }

    public StopForecast(final String updatedAt, final List<LineForecast> lineForecasts) {
        this.updatedAt = updatedAt;
        this.lineForecasts = lineForecasts;
    }

    public final List<LineForecast> getLineForecasts() {
        return lineForecasts;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }
}
