/*
 * Menu click listener whose kind selects a map action. Kind 0 calls moveToLocation on a
 * LinesMapFragment's map. Any other kind reloads a NearbyStopsFragment's stops around the map
 * camera's target. owner is declared as LocationFragment and cast to the concrete type for its
 * kind.
 */
package app.mileno.ui;

import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;

import intrinsics.Checks;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener{
    public MenuClickListener(LocationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        LocationFragment owner = this.owner;
        switch (kind) {
            case 0:
                LinesMapFragment mapFragment = (LinesMapFragment)owner;
                Checks.checkNotNullParameter(mapFragment, "this$0");
                Checks.checkNotNullParameter(menuItem, "it");
                GoogleMap map = mapFragment.map;
                if (map != null) {
                    mapFragment.moveToLocation(map);
                }
                // Kind 0 reports the click as handled even with no map, while the other kind
                // returns false when its map is null.
                return true;
            default:
                NearbyStopsFragment stopsFragment = (NearbyStopsFragment)owner;
                Checks.checkNotNullParameter(stopsFragment, "this$0");
                Checks.checkNotNullParameter(menuItem, "it");
                GoogleMap stopsMap = stopsFragment.map;
                if (stopsMap == null) {
                    return false;
                }
                stopsFragment.loadStops(stopsMap, stopsMap.getCameraPosition().target.latitude, stopsMap.getCameraPosition().target.longitude);
                return true;
        }
    }

    public final int kind;

    public final LocationFragment owner;
}
