package app.parcel2;

/** Holds the one shared empty list. */
public final class SharedLists {
    /**
     * One instance for every default. Its raw type lets it serve lists of any element type.
     */
    public static final SharedList DEFAULT = new SharedList();

    private SharedLists() {}
}
