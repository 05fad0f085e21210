/*
 * Exercises TaggedWrapper, whose integer kind selects what its target holds and which behaviour a
 * call reaches, under Robolectric so Android views, bundles and preferences act as on a device.
 * Each test builds wrappers of one or a few kinds, either with a constructor that creates the
 * target from the kind or with one that takes a prepared target. It then calls the method that
 * kind serves and asserts on the target's state or on callbacks the test recorded. The private
 * helpers at the end build failed tasks, measurement services sharing one preferences file, laid
 * out views and a measured side sheet.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.appset.AppSetIdFetcher;
import app.client.ServiceClient;
import app.inputcontent.ContentInfo;
import app.measurement.Logger;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementPrefs;
import app.measurement.MeasurementService;
import app.measurement.ServiceBridge;
import app.measurement.WorkerThread;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.MenuPresenter;
import app.menu.MenuPresenterCallback;
import app.menu.MenuToolbar;
import app.menu.SubMenuModel;
import app.network.Route;
import app.parcel.AdRequestBuilder;
import app.remote.RemoteHandle;
import app.status.StatusException;
import app.tasks.PendingResult;
import app.tasks.TaskImpl;
import app.ui.GroupedLinesFragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import connection.Resolution;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    /**
     * Device id that a kind 14 wrapper's ad request builder lists among its test devices when
     * created; clearEmulatorFlag drops it only when live ads are asked for.
     */
    private static final String TEST_DEVICE = "B3EEABB8EE11C2BE770B684D95219ECB";
    /**
     * The Robolectric application context; every service() call and view below uses it, so all
     * measurement services read and write the same preferences file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void constructorsPickTheTargetByKind() {
        // The no-argument constructor gives kind 25 with the discovery service class itself, not
        // an instance, as target.
        assertEquals(25, new TaggedWrapper().kind);
        assertSame(ComponentDiscoveryService.class, new TaggedWrapper().target);
        // The int constructor picks the target's collection type from the kind: 10 gives a
        // HashMap, 29 a LinkedHashSet and 3 an ArrayDeque.
        assertEquals(HashMap.class, new TaggedWrapper(10).target.getClass());
        assertEquals(LinkedHashSet.class, new TaggedWrapper(29).target.getClass());
        assertEquals(ArrayDeque.class, new TaggedWrapper(3).target.getClass());
        // Kind 14 creates an ad request builder that already lists the test device.
        assertTrue(((AdRequestBuilder) new TaggedWrapper(14).target).testDevices.contains(TEST_DEVICE));
        // The (kind, int) constructor leaves the target null; a later test relies on this for a
        // wrapper that hands back null.
        assertNull(new TaggedWrapper(5, 0).target);

        Uri content = Uri.parse("content://linhas/figura/1");
        // The content constructor wraps the uri and clip description in a ContentInfo and fixes
        // the kind at 8; the third argument may be null.
        TaggedWrapper inserted = new TaggedWrapper(content, new ClipDescription("figura", new String[] {"image/png"}), null);
        assertEquals(8, inserted.kind);
        assertEquals(content, ((ContentInfo) inserted.target).info.getContentUri());

        // A RemoteHandle target is kept as the same object, while a null handle is refused with
        // NullPointerException instead of being stored.
        RemoteHandle handle = new RemoteHandle() {};
        assertSame(handle, new TaggedWrapper(handle).target);
        assertThrows(NullPointerException.class, () -> new TaggedWrapper((RemoteHandle) null));
        // The behavior constructor yields kind 24, the kind the side sheet margin and offset
        // methods are tested with below.
        assertEquals(24, new TaggedWrapper(new SideSheetBehavior<View>()).kind);
    }

    @Test
    public void toStringShowsTheUrlOnlyForKind27() throws Exception {
        // Only kind 27 turns toString into the URL's text; any other kind, such as 3 here, falls
        // back to Object.toString, the class name followed by @ and a hash.
        TaggedWrapper other = new TaggedWrapper(3, new URL("http://localhost:8080/linhas"));

        assertEquals("http://localhost:8080/linhas", new TaggedWrapper(27, new URL("http://localhost:8080/linhas")).toString());
        assertTrue(other.toString().startsWith(TaggedWrapper.class.getName() + "@"));
    }

    @Test
    public void clearEmulatorFlagStoresTheExtrasAndDropsTheTestDeviceOnlyForLiveAds() {
        TaggedWrapper wrapper = new TaggedWrapper(14);
        // The builder is read from the target once, so both clearEmulatorFlag calls below act on
        // this same builder.
        AdRequestBuilder builder = (AdRequestBuilder) wrapper.target;
        Bundle extras = new Bundle();

        // Without the live ads flag the extras are stored under the AdMob adapter's class name and
        // the test device stays listed.
        wrapper.clearEmulatorFlag(extras);
        assertSame(extras, builder.networkExtras.getBundle(AdMobAdapter.class.getName()));
        assertTrue(builder.testDevices.contains(TEST_DEVICE));

        // Setting the flag to true in the same bundle makes the next call remove the test device
        // from the builder.
        extras.putBoolean("_emulatorLiveAds", true);
        wrapper.clearEmulatorFlag(extras);
        assertFalse(builder.testDevices.contains(TEST_DEVICE));
    }

    @Test
    public void removeRouteForgetsTheRoute() {
        // Kind 29's target is a LinkedHashSet of routes; removeRoute takes out only the given
        // route and leaves the others in place.
        TaggedWrapper wrapper = new TaggedWrapper(29);
        Route failed = new Route();
        Route other = new Route();
        ((Set) wrapper.target).addAll(Arrays.asList(failed, other));

        wrapper.removeRoute(failed);

        assertEquals(Collections.singleton(other), wrapper.target);
    }

    @Test
    public void processAppSetIdResultHandsOnTasksByStatusCode() {
        // Task returned by the fetcher's supplier, which the wrapper switches to for certain
        // status codes.
        PendingResult fallbackResult = new TaskImpl("id-reserva", null, false);
        TaggedWrapper wrapper = new TaggedWrapper(18, new AppSetIdFetcher(() -> fallbackResult));
        PendingResult success = new TaskImpl("id", null, false);
        PendingResult canceled = new TaskImpl(null, null, true);
        PendingResult otherFailure = new TaskImpl(null, new IllegalStateException(), false);

        // A kind 17 wrapper with a null target returns null even for a successful task.
        assertNull(new TaggedWrapper(17, 0).processAppSetIdResult(success));
        // Successful, canceled and non-status failures pass through unchanged, the very same
        // object coming back.
        assertSame(success, wrapper.processAppSetIdResult(success));
        assertSame(canceled, wrapper.processAppSetIdResult(canceled));
        assertSame(otherFailure, wrapper.processAppSetIdResult(otherFailure));
        // Each of these four status codes makes the wrapper answer with the supplier's fallback
        // task instead of the failed one.
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            assertSame("code " + code, fallbackResult, wrapper.processAppSetIdResult(failedWith(code)));
        }
        // Codes 43000 and 15 are turned into new failed tasks whose exception messages ask the
        // caller to try again later.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((Task) wrapper.processAppSetIdResult(failedWith(43000))).getException().getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                ((Task) wrapper.processAppSetIdResult(failedWith(15))).getException().getMessage());
        // A status code in none of the handled groups, 8 here, passes the original task through.
        PendingResult unknown = failedWith(8);
        assertSame(unknown, wrapper.processAppSetIdResult(unknown));
    }

    @Test
    public void logEventPicksTheChannelByLevelAndTheCallByArgumentCount() {
        Logger logger = new Logger("medicao");
        // Kind 2 wraps a ServiceBridge so logEvent reaches the service's Logger, which keeps one
        // message list per channel.
        TaggedWrapper wrapper = new TaggedWrapper(2, new ServiceBridge(service(logger, false, Collections.emptyMap())));

        // Arguments are level, message, values and two flags; levels 1, 3 and 4 go to debug,
        // verbose and info, while for levels 2 and 5 the first flag picks the service channel, the
        // second the plain channel, and neither the unreported channel.
        wrapper.logEvent(1, "depurar", Collections.emptyList(), false, false);
        // One, two and three values are appended after a colon and joined by commas, giving "erro:
        // a", "erro: a, b" and "erro: a, b, c"; an empty list leaves the message bare.
        wrapper.logEvent(2, "erro", Arrays.asList("a"), true, false);
        wrapper.logEvent(2, "erro", Arrays.asList("a", "b"), false, false);
        wrapper.logEvent(2, "erro", Arrays.asList("a", "b", "c"), false, true);
        // With four values, as here at level 3, only the message itself is logged, "detalhe"
        // without any values.
        wrapper.logEvent(3, "detalhe", Arrays.asList("a", "b", "c", "d"), false, false);
        wrapper.logEvent(4, "info", Arrays.asList(1), false, false);
        wrapper.logEvent(5, "aviso", Collections.emptyList(), true, false);
        wrapper.logEvent(5, "aviso", Collections.emptyList(), false, false);
        wrapper.logEvent(5, "aviso", Collections.emptyList(), false, true);

        assertEquals(List.of("depurar"), logger.debug.messages);
        assertEquals(List.of("erro: a"), logger.serviceError.messages);
        assertEquals(List.of("erro: a, b"), logger.unreportedError.messages);
        assertEquals(List.of("erro: a, b, c"), logger.error.messages);
        assertEquals(List.of("detalhe"), logger.verbose.messages);
        assertEquals(List.of("info: 1"), logger.info.messages);
        assertEquals(List.of("aviso"), logger.serviceWarning.messages);
        assertEquals(List.of("aviso"), logger.unreportedWarning.messages);
        assertEquals(List.of("aviso"), logger.warning.messages);
    }

    @Test
    public void sessionParamsAreStoredWithTheirTimeAndExpireAfterTheTimeout() {
        SharedPreferences stored = context.getSharedPreferences("medicao", Context.MODE_PRIVATE);
        // The config map gives the service a session timeout of 3000 ms, and its prefs use the
        // same file the test reads as stored.
        MeasurementService service = service(new Logger("medicao"), false, Map.of("measurement.session_timeout", 3000L));
        TaggedWrapper wrapper = new TaggedWrapper(7, service);
        Bundle params = new Bundle();
        params.putString("origem", "busca");

        // An empty bundle records nothing, so no session exists yet and none can be expired.
        wrapper.recordSessionParams(new Bundle(), "tela");
        assertFalse(wrapper.hasSession());
        assertFalse(wrapper.isSessionExpired());

        // A wrapper on a disabled service records nothing either; the enabled wrapper still sees
        // no session although both share the preferences file.
        new TaggedWrapper(7, service(new Logger("medicao"), true, Map.of())).recordSessionParams(params, "tela");
        assertFalse(wrapper.hasSession());

        // With params and an empty second argument, the stored string is "auto" followed by the
        // params as a query, here auto?origem=busca, and the fresh session is not yet expired.
        wrapper.recordSessionParams(params, "");
        assertEquals("auto?origem=busca", stored.getString("last_session_params", null));
        assertTrue(wrapper.hasSession());
        assertFalse(wrapper.isSessionExpired());

        // Moving the last session time 10000 ms into the past exceeds the 3000 ms timeout, so the
        // session now counts as expired.
        service.prefs.lastSessionTime.set(System.currentTimeMillis() - 10000L);
        assertTrue(wrapper.isSessionExpired());
    }

    @Test
    public void deliverRequestsAccessOnSuccessAndForwardsFailures() {
        List<Object> calls = new ArrayList<>();
        Set<Scope> scopes = Collections.singleton(new Scope(1, "email"));
        // The fake client hands out one fixed scope set and records each requestAccess call with
        // its accessor and the scopes it was asked for.
        ServiceClient client = new ServiceClient() {
            @Override
            public Set<Scope> getScopes() {
                return scopes;
            }

            @Override
            public void requestAccess(android.os.IBinder accountAccessor, Set<Scope> asked) {
                calls.add(Arrays.asList(accountAccessor, asked));
            }
        };
        TaggedWrapper wrapper = new TaggedWrapper(4, client);
        // The second argument is the status code: 7 is delivered as a failure and 0 as a success.
        Resolution failure = new Resolution(1, 7, null, "rede");

        // With no failure listener the failing delivery does nothing, and the success asks for
        // access with a null accessor and the client's own scopes, so exactly one call is
        // recorded.
        wrapper.deliver(failure);
        wrapper.deliver(new Resolution(1, 0, null, null));
        assertEquals(List.of(Arrays.asList(null, scopes)), calls);

        GroupedLinesFragment page = new GroupedLinesFragment();
        // Kind 21 wraps the fragment so it can act as the client's failure listener; a later
        // failing delivery then lands in its lastFailure.
        client.failureListener = new TaggedWrapper(21, page);
        wrapper.deliver(failure);
        assertSame(failure, page.lastFailure);
    }

    @Test
    public void presenterCallbackClosesTheRootOfSubmenusAndRecordsTheOpenSubmenu() {
        List<String> calls = new ArrayList<>();
        MenuModel root = new MenuModel() {
            @Override
            public MenuModel getRootMenu() {
                return this;
            }

            @Override
            public void close(boolean allMenusAreClosing) {
                calls.add("close " + allMenusAreClosing);
            }
        };
        // The submenu's parent is root and its item id is 42.
        SubMenuModel submenu = new SubMenuModel(root, 42);
        MenuPresenter presenter = new MenuPresenter();
        presenter.menu = root;
        TaggedWrapper wrapper = new TaggedWrapper(11, presenter);

        // With no presenter callback, a closing submenu change closes its root menu with false,
        // and selecting a submenu records its id as the open submenu while answering false.
        wrapper.onSubMenuChanged(submenu, true);
        assertFalse(wrapper.selectItem(submenu));
        assertEquals(42, presenter.openSubMenuId);
        presenter.callback = new MenuPresenterCallback() {
            @Override
            public void onSubMenuChanged(MenuModel menu, boolean closing) {
                calls.add("changed " + closing);
            }

            @Override
            public boolean selectItem(MenuModel menu) {
                return menu == submenu;
            }
        };
        // Once a callback is set, a closing change on the root is forwarded to the callback and
        // the root is not closed again.
        wrapper.onSubMenuChanged(root, true);
        // Resetting the id shows that selecting the root records nothing; the answers now come
        // from the callback, true only for the submenu.
        presenter.openSubMenuId = 0;
        assertFalse(wrapper.selectItem(root));
        assertEquals(0, presenter.openSubMenuId);
        assertTrue(wrapper.selectItem(submenu));

        assertEquals(List.of("close false", "changed true"), calls);
    }

    @Test
    public void toolbarCallbackPreparesProvidersUnlessTheOverflowShows() {
        List<String> calls = new ArrayList<>();
        MenuToolbar toolbar = new MenuToolbar(context);
        MenuToolbar showingOverflow = new MenuToolbar(context) {
            @Override
            public boolean isOverflowMenuShowing() {
                return true;
            }
        };
        // Both toolbars get a provider that records prepare and a callback that records mode and
        // accepts every item click.
        for (MenuToolbar each : Arrays.asList(toolbar, showingOverflow)) {
            each.menuProviders.add(() -> calls.add("prepare"));
            each.menuCallback = new MenuCallback() {
                @Override
                public void onMenuModeChange(MenuModel menu) {
                    calls.add("mode");
                }

                @Override
                public boolean onMenuItemClick(MenuModel menu, android.view.MenuItem menuItem) {
                    return true;
                }
            };
        }
        MenuToolbar bare = new MenuToolbar(context);

        // Kind 12 forwards mode changes: providers are prepared only while the overflow menu is
        // not showing, the callback runs either way, and the bare toolbar has neither, so three
        // calls record prepare, mode, mode.
        new TaggedWrapper(12, toolbar).onMenuModeChange(null);
        new TaggedWrapper(12, showingOverflow).onMenuModeChange(null);
        new TaggedWrapper(12, bare).onMenuModeChange(null);

        assertEquals(List.of("prepare", "mode", "mode"), calls);
        // Item clicks are answered by the toolbar's callback; a toolbar without one answers false.
        assertTrue(new TaggedWrapper(12, toolbar).onMenuItemClick(null, null));
        assertFalse(new TaggedWrapper(12, bare).onMenuItemClick(null, null));
    }

    @Test
    public void dismissViewMovesTheViewOutBySwipeDirection() {
        List<View> dismissed = new ArrayList<>();
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissed.add(view);
            }

            @Override
            public void onDragStateChanged(int state) {
            }
        });
        // Each view spans x 0 to 300, so a dismissal moves its left edge by exactly one width.
        View toStart = laidOut(300);
        View toEnd = laidOut(300);
        SwipeDismissBehavior<View> refusing = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };

        // End-to-start moves the view's left edge to -300 and start-to-end to 300, each firing
        // onDismiss; a behavior whose canSwipeDismissView refuses answers false and notifies no
        // one.
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        assertTrue(new TaggedWrapper(6, behavior).dismissView(toStart));
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        assertTrue(new TaggedWrapper(6, behavior).dismissView(toEnd));
        assertFalse(new TaggedWrapper(6, refusing).dismissView(laidOut(300)));

        assertEquals(-300, toStart.getLeft());
        assertEquals(300, toEnd.getLeft());
        // A dismissed view is also faded to fully transparent.
        assertEquals(0f, toStart.getAlpha(), 0f);
        assertEquals(List.of(toStart, toEnd), dismissed);
    }

    @Test
    public void sideSheetOffsetIsParentWidthLessChildAndMarginNeverBelowZero() {
        // Both sheets sit in a 480 px wide parent with a 16 px right margin; only the child width
        // differs.
        TaggedWrapper narrow = new TaggedWrapper(sideSheet(200, 16));
        TaggedWrapper wide = new TaggedWrapper(sideSheet(500, 16));

        // getSideMargin reports the parent width, 480, not the 16 px layout margin.
        assertEquals(480, narrow.getSideMargin());
        // The offset is parent width less child width less margin, 480 - 200 - 16 = 264; for the
        // 500 px sheet that would be -36, which is held at 0.
        assertEquals(264, narrow.computeOffset());
        assertEquals(0, wide.computeOffset());
    }

    @Test
    public void setIconSetsTheButtonBackgroundWhenGivenOne() {
        // FloatingActionButton needs a MaterialComponents theme on its context to be built.
        FloatingActionButton button = new FloatingActionButton(new ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        ColorDrawable icon = new ColorDrawable(0xFF3366CC);
        TaggedWrapper wrapper = new TaggedWrapper(9, button);

        // Kind 9 sets a given drawable as the button's background, and the null call leaves it
        // alone, so the first icon remains.
        wrapper.setIcon(icon);
        wrapper.setIcon(null);

        assertSame(icon, button.getBackground());
    }

    private static PendingResult failedWith(int code) {
        // A failed, not canceled task whose exception carries a Resolution with the given status
        // code, as processAppSetIdResult reads it.
        return new TaskImpl(null, new StatusException(new Resolution(1, code, null, "falhou")), false);
    }

    /**
     * Each service built here shares the medicao preferences file and runs its worker on the
     * test's own thread; disabled and the config map vary per test.
     */
    private MeasurementService service(Logger logger, boolean disabled, Map<String, Long> config) {
        SharedPreferences stored = context.getSharedPreferences("medicao", Context.MODE_PRIVATE);
        return new MeasurementService(logger, new WorkerThread(Thread.currentThread()), new MeasurementPrefs(stored),
                new MeasurementConfig(config), disabled);
    }

    /**
     * Places the view at x 0 with the given width and 50 px height, so its left edge and width are
     * known before a dismissal.
     */
    private View laidOut(int width) {
        View view = new View(context);
        view.layout(0, 0, width, 50);
        return view;
    }

    /**
     * Adds a sheet of the given width and right margin to a CoordinatorLayout measured and laid
     * out at 480 by 800, so the behavior sees real parent and child sizes.
     */
    private SideSheetBehavior<View> sideSheet(int childWidth, int margin) {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View sheet = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(childWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = margin;
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 800);
        return behavior;
    }
}
