package com.zenlevel.mileno.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * One bus line in one direction, as the web API and the favorites database describe it; lines are
 * equal when their olhovivoId is, whatever their selection.
 */
public final class Line implements Serializable {
    private final int olhovivoId;
    private final boolean circular;
    private final String lineCode;
    private final String headsign;
    private final byte direction;
    /**
     * Checked state of the line's row; kept on the line so a list and its saved state agree.
     */
    private boolean selected;

    public Line(final int olhovivoId, final boolean circular, final String lineCode,
                final String headsign, final byte direction, final boolean selected) {
        this.olhovivoId = olhovivoId;
        this.circular = circular;
        this.lineCode = lineCode;
        this.headsign = headsign;
        this.direction = direction;
        this.selected = selected;
    }

    public final int getOlhovivoId() {
        return olhovivoId;
    }

    public final boolean getCircular() {
        return circular;
    }

    public final String getLineCode() {
        return lineCode;
    }

    public final String getHeadsign() {
        return headsign;
    }

    public final byte getDirection() {
        return direction;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    /**
     * Code and sign, as the rows, the map markers and the messages show the line.
     */
    public final String getName() {
        // E.g. code "X1" and sign "Terminal" give "X1 - Terminal". A null part prints as "null".
        return String.format("%s - %s", lineCode, headsign);
    }

    @Override
    public boolean equals(Object other) {
        // Selection, code and sign are ignored, so a set keeps one entry per id.
        return other instanceof Line && ((Line) other).olhovivoId == olhovivoId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which agrees with equals.
        return olhovivoId;
    }

    @Override
    @NonNull
    public String toString() {
        return getName();
    }
}
