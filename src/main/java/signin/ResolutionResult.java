package signin;

import android.content.Intent;
import android.os.Parcelable;

import app.parcel2.TypedCreator;

/** A sign-in step's code and the intent that resolves it, read by TypedCreator kind 26. */
public final class ResolutionResult {
    /**
     * Kind 26 picks this type in TypedCreator. A different number there reads a different class.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(26);

    public final int version;
    public final int code;
    public final Intent resolution;

    public ResolutionResult(int version, int code, Intent resolution) {
        this.version = version;
        this.code = code;
        this.resolution = resolution;
    }
}
