package callbacks;

/**
 * Marks a holder of a map fragment; it declares nothing.
 */
public interface MapCallback {
}
