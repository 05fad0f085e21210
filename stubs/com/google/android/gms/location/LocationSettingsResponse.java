// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsResponse: the
// result of a successful SettingsClient.checkLocationSettings (location is on).
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
