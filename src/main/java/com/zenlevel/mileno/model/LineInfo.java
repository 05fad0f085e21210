/*
 * Immutable holder of a headsign and two string lists, schedules and itinerary, which are stored
 * as passed without copying.
 */
package com.zenlevel.mileno.model;

import java.util.Collections;
import java.util.List;

public final class LineInfo {
    private final String headsign;
    private final List<String> schedules;
    private final List<String> itinerary;

    public LineInfo() {
        // Defaults to an empty headsign and two lists from Collections.emptyList, which reject
        // modification.
        this("", Collections.emptyList(), Collections.emptyList());
    }

    public LineInfo(final String headsign, final List<String> schedules, final List<String> itinerary) {
        this.headsign = headsign;
        this.schedules = schedules;
        this.itinerary = itinerary;
    }

    public final String getHeadsign() {
        return headsign;
    }

    public final List<String> getItinerary() {
        return itinerary;
    }

    public final List<String> getSchedules() {
        return schedules;
    }
}
