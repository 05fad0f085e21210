/*
 * One class stands in for many unrelated callbacks: each instance holds an int kind and an Object
 * target, and each method casts target to the type it expects. A method therefore works only on
 * instances whose target has that type, and throws ClassCastException otherwise. Constructors set
 * kind and either take the target or build one, such as a collection, an AdRequestBuilder or a
 * content-info object. Only processAppSetIdResult and toString branch on kind. Many methods do
 * some local work and then pass the event on to a callback or listener held by the target.
 */
package app.sync;

import app.slot.Slot;

import android.content.ClipDescription;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import app.menu.MenuToolbar;
import app.menu.MenuPresenter;
import app.menu.MenuProvider;

import app.inspection.SlotInspector;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import com.google.android.material.behavior.SwipeDismissBehaviorAccess;

import app.parcel.AdRequestBuilder;

import app.appset.AppSetIdFetcher;

import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.MenuPresenterCallback;
import app.menu.SubMenuModel;

import app.viewcompat.LayoutDirectionSupport;
import app.viewcompat.ViewSupport;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.accessibility.ViewCommand;

import app.network.Route;

import app.measurement.LogChannel;
import app.measurement.Logger;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementPrefs;
import app.measurement.MeasurementService;
import app.measurement.ServiceBridge;
import app.measurement.WorkerThread;

import app.tasks.Continuation;
import app.tasks.PendingResult;
import app.tasks.TaskImpl;

import app.ui.GroupedLinesFragment;

import app.client.ResolutionListener;
import app.client.ResultCallback;
import app.client.ServiceClient;

import connection.Resolution;
import app.inputcontent.ContentInfo;
import app.remote.RemoteHandle;
import app.status.StatusException;

public class TaggedWrapper implements MenuPresenterCallback, MenuCallback, SlotInspector, ResultCallback, ResolutionListener, Continuation, ViewCommand {
    // selects which of the merged roles this instance plays
    public int kind;
    /**
     * The object the current role works on; its runtime type must match the cast in whichever
     * method is called.
     */
    public Object target;

    /**
     * Delegates to the (int, Object) constructor with kind 25 and the ComponentDiscoveryService
     * class object itself as target.
     */
    public TaggedWrapper() {
        this(25, ComponentDiscoveryService.class);
    }

    @Override
    public final void deliver(Resolution resolution) {
        // Status code 0 asks the client for access again with its own scopes; any other code goes
        // to the client's failure listener and is dropped when that listener is null.
        if (resolution.statusCode == 0) {
            ServiceClient client = (ServiceClient) this.target;
            client.requestAccess(null, client.getScopes());
        } else {
            ResolutionListener listener = ((ServiceClient) this.target).failureListener;
            if (listener != null) {
                listener.forward(resolution);
            }
        }
    }

    @Override
    public final int getIndex(Object obj) {
        // obj must be a Slot; its index field is returned as is.
        int index = ((Slot) obj).index;
        return index;
    }

    @Override
    public final void onSubMenuChanged(MenuModel menu, boolean closing) {
        // A submenu change first closes the whole menu tree from its root, passing false, before
        // the presenter's callback hears of it.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onSubMenuChanged(menu, closing);
        }
    }

    @Override
    public final boolean dismissView(View view) {
        // When the behavior refuses the swipe, false is returned and the view is left untouched.
        boolean canDismiss = ((SwipeDismissBehavior) this.target).canSwipeDismissView(view);
        if (!canDismiss) {
            return false;
        }
        WeakHashMap registry = ViewSupport.registry;
        boolean rtl = LayoutDirectionSupport.getLayoutDirection(view) == 1;
        int direction = SwipeDismissBehaviorAccess.getSwipeDirection((SwipeDismissBehavior) this.target);
        boolean towardsStart = false;
        // Direction 0 under right-to-left layout, or 1 under left-to-right, moves the view toward
        // negative x; e.g. a 300-pixel-wide view with direction 1 in left-to-right is offset by
        // -300, and otherwise by +300.
        if ((direction == 0 && rtl) || (direction == 1 && !rtl)) {
            towardsStart = true;
        }
        int width = view.getWidth();
        if (towardsStart) {
            width = -width;
        }
        // The view moves one full width sideways and becomes fully transparent before the dismiss
        // listener runs.
        ViewSupport.offsetHorizontally(view, width);
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) this.target).getListener();
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }

    /**
     * Stores the bundle as network extras under the AdMob adapter class name, then removes the
     * test-device identifier that the kind-14 constructor adds, but only when the bundle's
     * _emulatorLiveAds flag is true; a missing flag reads as false.
     */
    public final void clearEmulatorFlag(Bundle bundle) {
        AdRequestBuilder builder = (AdRequestBuilder) this.target;
        builder.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class)) {
            if (bundle.getBoolean("_emulatorLiveAds")) {
                ((AdRequestBuilder) this.target).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
        }
    }

    @Override
    public final Object processAppSetIdResult(PendingResult task) {
        // Any kind other than 18 yields null.
        switch (this.kind) {
            default: {
                return null;
            }
            case 18:
                AppSetIdFetcher fetcher = (AppSetIdFetcher) this.target;
                // Successful tasks, canceled tasks and failures that are not StatusException are
                // returned unchanged.
                if (task.isSuccessful()) return task;
                if (((TaskImpl) task).canceled) return task;
                Exception exception = task.getException();
                if (!(exception instanceof StatusException)) return task;
                int code = ((StatusException) exception).status.statusCode;
                // Codes 43001, 43002, 43003 and 17 retry through the fetcher's fallback source;
                // 43000 and 15 become new failed tasks with readable messages; any other code
                // returns the original task.
                if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                    return fetcher.fallback.fetch();
                }
                if (code == 43000) {
                    exception = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    return Tasks.forException(exception);
                }
                if (code != 15) return task;
                exception = new Exception("The operation to get app set ID timed out. Please try again later.");
                return Tasks.forException(exception);
        }
    }

    @Override
    public final boolean isEnabledSlot(Object obj) {
        boolean enabled = ((Slot) obj).enabled;
        return enabled;
    }

    /**
     * Synchronized on this wrapper, so concurrent removals from the route set held as target run
     * one at a time.
     */
    public final synchronized void removeRoute(Route route) {
        ((Set) this.target).remove(route);
    }

    public final int computeOffset() {
        // Parent width minus child width minus inner margin, clamped at 0; e.g. parent 400, child
        // 300 and margin 16 give 84, while parent 300 gives -16, which becomes 0.
        return Math.max(0, this.getSideMargin() - ((SideSheetBehavior) this.target).getChildWidth() - ((SideSheetBehavior) this.target).getInnerMargin());
    }

    /**
     * Returns the behavior's parent width, which computeOffset uses as its starting value.
     */
    public final int getSideMargin() {
        return ((SideSheetBehavior) this.target).getParentWidth();
    }

    public final void setIcon(Drawable drawable) {
        // A null drawable leaves the button's background as it was.
        if (drawable != null) {
            FloatingActionButtonAccess.setBackgroundDrawable((FloatingActionButton) this.target, drawable);
        }
    }

    @Override
    public final boolean selectItem(MenuModel menu) {
        Object object = this.target;
        MenuModel current = ((MenuPresenter) object).menu;
        // Selecting the presenter's current menu returns false; any other menu must be a
        // SubMenuModel, whose item id is recorded as the open submenu before the callback decides
        // the result.
        if (menu == current) {
            return false;
        }
        ((MenuPresenter) object).openSubMenuId = ((SubMenuModel) menu).item.itemId;
        MenuPresenterCallback callback = ((MenuPresenter) object).callback;
        if (callback != null) {
            return callback.selectItem(menu);
        }
        return false;
    }

    /**
     * Maps level to a channel of the measurement logger, then chooses a log call by how many
     * arguments the list holds.
     */
    public final void logEvent(int level, String message, List list, boolean fromService, boolean reported) {
        LogChannel channel;
        // Keyed on level - 1: level 5 picks a warning channel, 4 info, 2 an error channel, 1
        // debug, and any other level, 3 included, verbose.
        switch (level - 1) {
            default: {
                Logger logger = ((MeasurementService) ((ServiceBridge) this.target).owner).logger;
                MeasurementService.ensureInitialized(logger);
                channel = logger.verbose;
                break;
            }
            case 4: {
                MeasurementService service = (MeasurementService) ((ServiceBridge) this.target).owner;
                Logger logger = service.logger;
                MeasurementService.ensureInitialized(logger);
                // fromService takes precedence and selects the service channel; otherwise reported
                // false selects the unreported channel and true the plain one.
                channel = fromService ? logger.serviceWarning : (!reported ? logger.unreportedWarning : logger.warning);
                break;
            }
            case 3: {
                Logger logger = ((MeasurementService) ((ServiceBridge) this.target).owner).logger;
                MeasurementService.ensureInitialized(logger);
                channel = logger.info;
                break;
            }
            case 1: {
                MeasurementService service = (MeasurementService) ((ServiceBridge) this.target).owner;
                Logger logger = service.logger;
                MeasurementService.ensureInitialized(logger);
                channel = fromService ? logger.serviceError : (!reported ? logger.unreportedError : logger.error);
                break;
            }
            case 0: {
                Logger logger = ((MeasurementService) ((ServiceBridge) this.target).owner).logger;
                MeasurementService.ensureInitialized(logger);
                channel = logger.debug;
            }
        }
        // One, two and three list items each use their own call, with the two-argument call taking
        // the message last; an empty list or one with more than three items logs only the message.
        switch (list.size()) {
            default: {
                channel.log(message);
                return;
            }
            case 3: {
                channel.logWithThreeArgs(message, list.get(0), list.get(1), list.get(2));
                return;
            }
            case 2: {
                channel.logWithTwoArgs(list.get(0), list.get(1), message);
                return;
            }
            case 1:
        }
        channel.logWithArg(list.get(0), message);
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Menu providers prepare their menus only while the overflow menu is closed; the callback
        // hears of the mode change either way.
        boolean overflowShowing = ((Toolbar) this.target).isOverflowMenuShowing();
        if (!overflowShowing) {
            for (MenuProvider provider : ((MenuToolbar) this.target).menuProviders) {
                provider.onPrepareMenu();
            }
        }
        MenuCallback callback = ((MenuToolbar) this.target).menuCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        Object object = this.target;
        // Returns false when no menu callback is set.
        return ((MenuToolbar) object).menuCallback != null && ((MenuToolbar) object).menuCallback.onMenuItemClick(menu, menuItem);
    }

    public final void recordSessionParams(Bundle params, String source) {
        WorkerThread worker = ((MeasurementService) this.target).worker;
        // Must run on the measurement worker thread; the thread check happens before any state is
        // read.
        MeasurementService.ensureInitialized(worker);
        worker.checkOnThread();
        // Nothing is stored while the service is disabled.
        if (((MeasurementService) this.target).isDisabled()) return;
        String query;
        if (!params.isEmpty()) {
            // An empty source becomes the path auto, and each bundle key becomes a query parameter
            // with its string value; e.g. an empty source with {a=1} builds auto?a=1.
            if (true == source.isEmpty()) {
                source = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(source);
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.getString(key));
            }
            query = builder.build().toString();
        } else {
            query = null;
        }
        // An empty bundle leaves the query null, so neither preference is written.
        if (TextUtils.isEmpty(query)) return;
        MeasurementPrefs prefs = ((MeasurementService) this.target).prefs;
        MeasurementService.ensureCreated(prefs);
        // The query and the current wall-clock time are stored together; hasSession and
        // isSessionExpired read that time back.
        prefs.lastSessionParams.set(query);
        MeasurementPrefs timePrefs = ((MeasurementService) this.target).prefs;
        MeasurementService.ensureCreated(timePrefs);
        long now = System.currentTimeMillis();
        timePrefs.lastSessionTime.set(now);
    }

    public final boolean hasSession() {
        MeasurementPrefs prefs = ((MeasurementService) this.target).prefs;
        MeasurementService.ensureCreated(prefs);
        // A stored time above 0 counts as an existing session; 0 or below counts as none.
        if (prefs.lastSessionTime.get() > 0L) {
            return true;
        }
        return false;
    }

    public final boolean isSessionExpired() {
        if (!this.hasSession()) {
            return false;
        }
        long now = System.currentTimeMillis();
        MeasurementPrefs prefs = ((MeasurementService) this.target).prefs;
        MeasurementService.ensureCreated(prefs);
        // Expired once more than the SESSION_TIMEOUT config value has passed since the stored
        // time, compared in the same milliseconds as currentTimeMillis; with no session it never
        // expires.
        return now - prefs.lastSessionTime.get() > ((MeasurementService) this.target).config.getLong(null, MeasurementFlags.SESSION_TIMEOUT);
    }

    @Override
    public final String toString() {
        // Kind 27 holds a URL and prints it; every other kind uses Object's default form.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 27:
        }
        return ((URL) this.target).toString();
    }

    @Override
    public final void forward(Resolution resolution) {
        ((GroupedLinesFragment) this.target).forward(resolution);
    }

    /**
     * Builds the target from kind alone: 10 gives a HashMap, 14 an AdRequestBuilder seeded with
     * the test-device identifier that clearEmulatorFlag may remove, 29 a LinkedHashSet, and any
     * other kind an ArrayDeque.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        if (kind != 10) {
            if (kind != 14) {
                if (kind != 29) {
                    this.target = new ArrayDeque();
                    return;
                }
                this.target = new LinkedHashSet();
                return;
            }
            AdRequestBuilder builder = new AdRequestBuilder();
            this.target = builder;
            builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            return;
        }
        this.target = new HashMap();
    }

    /**
     * The int argument is ignored and target stays null, so it must be assigned before any method
     * casts it.
     */
    public TaggedWrapper(int kind, int ignored) {
        this.kind = kind;
    }

    /**
     * From SDK 25 up, ContentInfo wraps the content; below that InputContentInfoCompat does, so
     * code reading target must handle either type.
     */
    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 8;
        int sdk = Build.VERSION.SDK_INT;
        Object object = sdk >= 25 ? new ContentInfo(uri, clipDescription, uri2)
                : new InputContentInfoCompat(uri, clipDescription, uri2);
        this.target = object;
    }

    public TaggedWrapper(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    public TaggedWrapper(RemoteHandle handle) {
        this.kind = 19;
        // A null handle throws NullPointerException with the message null reference, after kind is
        // set but before target is.
        Objects.requireNonNull(handle, "null reference");
        this.target = handle;
    }

    /**
     * Kind 24 wraps the behavior that computeOffset and getSideMargin cast target to.
     */
    public TaggedWrapper(SideSheetBehavior sideSheetBehavior) {
        this.kind = 24;
        this.target = sideSheetBehavior;
    }
}
