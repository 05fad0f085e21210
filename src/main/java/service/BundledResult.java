/*
 * Groups a connection's extras bundle, its Token array, a status and its FilterOptions into final
 * fields that only the constructor sets.
 */
package service;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import connection.Token;

/** A connection's extras, tokens and filter options, read by MultiParcelCreator kind 19. */
public final class BundledResult {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(19);

    public final Bundle extras;
    /**
     * The array is kept by reference, so later writes the caller makes to it show here.
     */
    public final Token[] tokens;
    public final int status;
    public final FilterOptions filterOptions;

    public BundledResult(Bundle extras, Token[] tokens, int status, FilterOptions filterOptions) {
        this.extras = extras;
        this.tokens = tokens;
        this.status = status;
        this.filterOptions = filterOptions;
    }
}
