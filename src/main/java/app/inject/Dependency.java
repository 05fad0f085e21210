package app.inject;

/** A dependency handed to a component when it is built. */
public interface Dependency {
}
