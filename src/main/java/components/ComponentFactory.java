package components;

/** Builds a component from the others in its container. */
public interface ComponentFactory {
    /**
     * The container is passed in so the factory can fetch the components it depends on.
     */
    Object create(ComponentContainer container);
}
