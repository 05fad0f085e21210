package app.mileno.ui;

/**
 * Wraps the fragment as the location listener key.
 */
public final class FragmentHolder {
    public final LocationFragment fragment;

    public FragmentHolder(LocationFragment locationFragment) {
        fragment = locationFragment;
    }
}
