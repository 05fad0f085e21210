package app.network;

/** A route to a server; routes that failed are kept in a set and removed once they connect. */
public final class Route {
}
