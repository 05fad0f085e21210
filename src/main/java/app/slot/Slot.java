package app.slot;

/** A slot with its index and whether it is enabled. */
public final class Slot {
    public final int index;
    public final boolean enabled;

    /**
     * A plain value pair, fixed once built.
     */
    public Slot(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
