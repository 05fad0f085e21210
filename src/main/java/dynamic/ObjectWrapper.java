package dynamic;

import android.os.IInterface;

/** A remote object passed through a binder; a map bitmap is held this way. */
public interface ObjectWrapper extends IInterface {
    /**
     * The name a binder must answer queryLocalInterface with to be used as a local ObjectWrapper.
     */
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
