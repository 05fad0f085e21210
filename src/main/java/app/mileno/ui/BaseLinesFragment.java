package app.mileno.ui;

/**
 * Subclasses provide their layout resource and set up their views.
 */
public abstract class BaseLinesFragment extends androidx.fragment.app.Fragment {

    public abstract int getLayoutResId();
    public abstract void setupViews();

}
