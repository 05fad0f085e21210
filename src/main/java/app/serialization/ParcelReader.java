package app.serialization;

/** Checks on values read or handed over before they are stored. */
public final class ParcelReader {
    private ParcelReader() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
