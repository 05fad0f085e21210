package com.zenlevel.mileno.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A favorites group and its lines. The id is the database row id; null stands for the lines that
 * are in no group. Groups are equal when their ids are.
 */
public final class Group implements Serializable {
    private final Long id;
    private String name;
    /**
     * Starts as an empty list.
     */
    private List<Line> lines = new ArrayList<>();
    private boolean selected;

    public Group(final Long id, final String name) {
        this.id = id;
        this.name = name;
    }

    public final Long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    @NonNull
    public final List<Line> getLines() {
        return lines;
    }

    public final void setLines(@NonNull final List<Line> lines) {
        // Keeps the given list itself, not a copy, so later changes to it show through getLines.
        this.lines = lines;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        // Only the id counts: groups of the same row are equal whatever their name, lines or
        // selection. Two null ids are equal.
        return other instanceof Group && Objects.equals(((Group) other).id, id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals. A null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    @NonNull
    public String toString() {
        return name;
    }
}
