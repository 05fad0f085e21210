package signin;

import android.os.Parcelable;

import app.parcel2.TypedCreator;

import java.util.ArrayList;

/** A token with the scopes it grants, read by TypedCreator kind 27. */
public final class ScopeList {
    /**
     * Kind 27 picks this type in TypedCreator.
     */
    public static final Parcelable.Creator CREATOR = new TypedCreator(27);

    public final String token;
    public final ArrayList scopes;

    public ScopeList(String token, ArrayList scopes) {
        this.token = token;
        this.scopes = scopes;
    }
}
