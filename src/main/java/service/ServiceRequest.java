package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.parcel.MultiParcelCreator;

import connection.Token;

/**
 * A request to bind a service: who asks, with which scopes, account and tokens.
 * MultiParcelCreator.writeToParcel writes it and kind 21 reads it.
 */
public final class ServiceRequest {
    /**
     * MultiParcelCreator.writeToParcel writes this type and kind 21 reads it, so a field change
     * must be made on both sides.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(21);
    /** Used when a parcel has no scopes (field 6). */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    /** Used when a parcel has no tokens (fields 10 and 11). */
    public static final Token[] DEFAULT_TOKENS = new Token[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    /**
     * An absent field gives the shared DEFAULT_SCOPES array, not null. Every such request holds
     * that one instance, so never write into it.
     */
    public final Scope[] scopes;
    /**
     * An absent field gives a new empty Bundle on each read, so two requests never share one.
     */
    public final Bundle extras;
    public final Account account;
    /**
     * If both token fields are absent, tokens and apiTokens are the same DEFAULT_TOKENS instance.
     */
    public final Token[] tokens;
    public final Token[] apiTokens;
    public final boolean enabled;
    public final int requestId;
    public final boolean secondaryEnabled;
    public final String tag;

    public ServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder,
            Scope[] scopes, Bundle extras, Account account, Token[] tokens, Token[] apiTokens, boolean enabled,
            int requestId, boolean secondaryEnabled, String tag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.tokens = tokens;
        this.apiTokens = apiTokens;
        this.enabled = enabled;
        this.requestId = requestId;
        this.secondaryEnabled = secondaryEnabled;
        this.tag = tag;
    }
}
