/*
 * Holds nine display settings for a full-screen view as final fields that only the constructor
 * sets. Nothing here validates them or ties one to another, so callers must pass the six booleans
 * of the constructor in exact order.
 */
package display;

import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

/** How a full-screen view is shown, read by MultiParcelCreator kind 7. */
public final class ViewConfig {
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(7);

    public final boolean transparentBackground;
    public final boolean hideStatusBar;
    public final String backgroundImage;
    public final boolean blurBackground;
    /**
     * Kept even when blurBackground is false; no code here reads it against that flag.
     */
    public final float blurRadius;
    public final int orientation;
    public final boolean immersive;
    public final boolean customClose;
    public final boolean allowRotation;

    /**
     * Parameter order matches field order; swapping two neighbouring booleans still compiles.
     */
    public ViewConfig(boolean transparentBackground, boolean hideStatusBar, String backgroundImage,
            boolean blurBackground, float blurRadius, int orientation, boolean immersive,
            boolean customClose, boolean allowRotation) {
        this.transparentBackground = transparentBackground;
        this.hideStatusBar = hideStatusBar;
        this.backgroundImage = backgroundImage;
        this.blurBackground = blurBackground;
        this.blurRadius = blurRadius;
        this.orientation = orientation;
        this.immersive = immersive;
        this.customClose = customClose;
        this.allowRotation = allowRotation;
    }
}
