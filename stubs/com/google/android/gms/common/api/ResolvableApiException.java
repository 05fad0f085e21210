// Stand-in for Google Play services' com.google.android.gms.common.api.ResolvableApiException: a
// failure the user can resolve through the Status's PendingIntent. Unlike the real class (which
// sends that PendingIntent with startIntentSenderForResult), startResolutionForResult here starts
// the location-settings screen, the one resolution these stand-ins produce (SettingsClient's;
// Android offers no way to read the Intent back out of a PendingIntent), with
// activity.startActivityForResult(intent, requestCode), so the result comes back through that
// activity's onActivityResult with that request code.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return getStatus().getResolution();
    }

    /** Starts the resolution; does nothing when the status has none. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (getStatus().hasResolution()) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }
}
