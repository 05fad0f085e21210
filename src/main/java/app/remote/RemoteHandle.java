package app.remote;

/** A handle on an object in another process. */
public interface RemoteHandle {
}
