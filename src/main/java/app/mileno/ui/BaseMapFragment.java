package app.mileno.ui;

import java.util.Set;

/**
 * Base for map fragments that show the currently selected lines.
 */
public abstract class BaseMapFragment extends BaseLinesFragment {
    public abstract Set getSelectedLines();

    public abstract void onMapReady();
}
