package mapmodel;

import dynamic.ObjectWrapper;

/** An image for the map, held as the remote object that draws it. */
public final class BitmapDescriptor {
    /**
     * Can be the proxy ObjectWrapperStub.asInterface makes, whose only method hands back the
     * binder.
     */
    public final ObjectWrapper remoteObject;

    public BitmapDescriptor(ObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
}
