package components;

/** A type together with the qualifier annotation that tells its registrations apart. */
public final class QualifiedType {
    /**
     * An annotation class such as IoQualifier; one type under two qualifiers makes two separate
     * registrations.
     */
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
