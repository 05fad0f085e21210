/*
 * Carries one account request as final fields set once by the constructor: a version, the account,
 * a session id and a sign-in account.
 */
package service;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.MultiParcelCreator;

/** An account asked for, with its sign-in hint, read by MultiParcelCreator kind 16. */
public final class AccountRequest {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(16);

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    /**
     * Stores both account arguments as given; either may be null, and no check links them.
     */
    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
