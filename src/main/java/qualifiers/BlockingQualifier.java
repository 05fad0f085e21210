package qualifiers;

/** Qualifies the executor for blocking work. */
public @interface BlockingQualifier {
}
