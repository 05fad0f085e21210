package qualifiers;

/** Qualifies the executor for input and output. */
public @interface IoQualifier {
}
