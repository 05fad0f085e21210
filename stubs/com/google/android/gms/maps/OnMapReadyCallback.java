// Stand-in for Google Play services maps' com.google.android.gms.maps.OnMapReadyCallback: told
// the map once SupportMapFragment.getMapAsync has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
