package app.mileno.ui;

import java.util.Set;

/**
 * Base for pages whose selected lines can be shown on the lines map.
 */
public abstract class BaseMapFragment extends BaseLinesFragment {
    public abstract Set getSelectedLines();

    public abstract void clearSelection();
}
