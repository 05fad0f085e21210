package app.mileno.listeners;

import android.content.IntentSender;

import app.mileno.ui.LocationFragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Task listeners of the location-settings check. On success it hands the result to the function it
 * holds; on failure it holds the LocationFragment and starts the settings prompt (answered with
 * request code 15200) or gives up on location.
 */
public final class TaskListenerAdapter implements OnSuccessListener, OnFailureListener {
    /**
     * Either a Function1, for success, or a LocationFragment, for failure; the casts below throw
     * if the kind does not fit the role.
     */
    public final Object target;

    public TaskListenerAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public void onFailure(Exception exception) {
        LocationFragment fragment = (LocationFragment) target;
        // Without an activity no prompt can be started, so it falls through to giving up.
        if (exception instanceof ResolvableApiException && fragment.getActivity() != null) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(fragment.getActivity(), 15200);
                // The answer arrives with request code 15200, not through this listener.
                return;
            } catch (IntentSender.SendIntentException e) {
                // No prompt could be shown: the same as declining it.
            }
        }
        // This is reached on a non-resolvable error, with no activity, or when the prompt failed
        // to start.
        fragment.onLocationUnavailable();
    }
}
