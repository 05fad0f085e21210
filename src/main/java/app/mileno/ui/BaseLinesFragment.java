package app.mileno.ui;

/**
 * Subclasses provide the icon of the button that shows their selected lines, and show them.
 */
public abstract class BaseLinesFragment extends androidx.fragment.app.Fragment {

    public abstract int getFabIcon();
    public abstract void showSelectedLines();

}
