package app.parcel2;

import java.util.List;

/** Defaults for list fields that a parcel leaves out. */
public final class DefaultLists {
    /** The shared empty list, typed as a plain List. */
    public static final List EMPTY = SharedLists.DEFAULT;

    /**
     * Only static members. EMPTY is the very SharedLists.DEFAULT instance.
     */
    private DefaultLists() {}
}
