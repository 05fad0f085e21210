package qualifiers;

/** Qualifies the executor for the main thread. */
public @interface MainQualifier {
}
