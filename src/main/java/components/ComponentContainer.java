package components;

/** Hands out registered components by qualified type. */
public interface ComponentContainer {
    /** The component registered under the type, or null. */
    Object get(QualifiedType type);
}
