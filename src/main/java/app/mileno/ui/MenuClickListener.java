package app.mileno.ui;

import android.view.MenuItem;

import intrinsics.Checks;

/**
 * Kind 0 expects a LinesMapFragment owner and any other kind a NearbyStopsFragment; a mismatched
 * owner fails the cast.
 */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener{
    public MenuClickListener(BaseMapFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        BaseMapFragment owner = this.owner;
        switch (kind) {
            case 0:
                LinesMapFragment mapFragment = (LinesMapFragment)owner;
                int companion = LinesMapFragment.COMPANION;
                Checks.checkNotNullParameter(mapFragment, "this$0");
                Checks.checkNotNullParameter(menuItem, "it");
                androidx.activity.result.d_2 map = mapFragment.map;
                // Before the map is ready the click is still reported as handled.
                if (map != null) {
                    mapFragment.moveToLocation(map);
                }
                return true;
            default:
                NearbyStopsFragment stopsFragment = (NearbyStopsFragment)owner;
                int stopsCompanion = NearbyStopsFragment.COMPANION;
                Checks.checkNotNullParameter(stopsFragment, "this$0");
                Checks.checkNotNullParameter(menuItem, "it");
                androidx.activity.result.d_2 stopsMap = stopsFragment.map;
                // Without a map the click is reported as not handled, so the menu can process it
                // further.
                if (stopsMap == null) {
                    return false;
                }
                // Stops are loaded around the map's current camera target.
                stopsFragment.loadStopsAround(stopsMap, stopsMap.r().w.w, stopsMap.r().w.x);
                return true;
        }
    }

    public final int kind;

    public final BaseMapFragment owner;
}
