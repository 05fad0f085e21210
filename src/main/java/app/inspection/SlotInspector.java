package app.inspection;

/** Reads a slot's index and whether it is enabled, from an object of the slot's type. */
public interface SlotInspector {
    /**
     * obj must be of the slot's type. Returns that slot's index.
     */
    int getIndex(Object obj);

    boolean isEnabledSlot(Object obj);
}
