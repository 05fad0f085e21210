// Stands in for Play services' GoogleSignInAccount: the fields MultiParcelCreator kind 10 reads,
// through the constructor it calls (package-private in the real library).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import java.util.ArrayList;

/** A signed-in account, read by MultiParcelCreator kind 10. */
public final class GoogleSignInAccount {
    /**
     * Unlike Play services' class, which is Parcelable and exposes these values through getters
     * such as getEmail and getIdToken, this stub implements no Parcelable and has public fields.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(10);

    public final int version;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final ArrayList grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
            ArrayList grantedScopes, String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
