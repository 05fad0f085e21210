package qualifiers;

/** Qualifies the executor for short non-blocking work. */
public @interface LightweightQualifier {
}
