package dynamic;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a binder into an ObjectWrapper, as a generated binder stub does. */
public final class ObjectWrapperStub {
    private ObjectWrapperStub() {}

    /** The local object when the binder lives in this process, else a proxy that hands the binder back. */
    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectWrapper.DESCRIPTOR);
        // A binder in this process yields its own object, used directly with no proxy.
        if (local instanceof ObjectWrapper) {
            return (ObjectWrapper) local;
        }
        // ObjectWrapper adds no methods, so this lambda is asBinder and hands back the same
        // binder.
        return () -> binder;
    }
}
