package app.mileno.actions;

import app.mileno.ui.LocationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run when location permission is denied: the fragment goes on without location.
 */
public final class FragmentAction implements Function0<Unit> {
    public final LocationFragment fragment;

    public FragmentAction(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // A denial takes the no-location path rather than raising an error; the fragment decides
        // what that path does.
        fragment.onLocationUnavailable();
        return Unit.INSTANCE;
    }
}
