package com.zenlevel.mileno.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.ApiServer;
import app.mileno.ui.SearchFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Runs the app from MainActivity against the web API stand-in on a free local port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        // Port 0 takes any free port. Its URL is written to the preference before MainActivity is
        // built, so the app talks to this server from the start.
        server = ApiServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", server.baseUrl()).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s. Each round idles the main looper first so posted answers run, then
        // checks, then sleeps 20 ms to give the network threads time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected androidx.viewpager.widget.ViewPager pager() {
        return activity.findViewById(R.id.paginas);
    }

    /** The page fragment at the pager's position. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>. A page not
        // yet created gives null.
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.paginas + ":" + position);
    }

    /** Lays the view out at a phone's size, so lists bind their rows. */
    protected static void layout(View view) {
        // Exact 1080 x 1920 lets RecyclerView create and bind rows. Without a layout,
        // findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Searches the term on the Search page and waits for its answer. */
    protected void search(String term) {
        SearchFragment page = page(0);
        RecyclerView list = page.requireView().findViewById(R.id.list_busca);
        EditText field = ((TextInputLayout) page.requireView().findViewById(R.id.busca_linhas)).getEditText();
        field.setText(term);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The answer has arrived once the progress overlay is gone.
        waitFor(() -> page.requireView().findViewById(R.id.progressOverlay).getVisibility() == View.GONE);
        layout(list);
    }

    /** Clicks the row at the position of a laid out list. */
    protected static void clickRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the item of the action bar's menu, as a tap on it does. */
    protected void clickMenu(int itemId) {
        idle();
        // Uses the first ActionMenuView in the window. The assertion fails when no item with that
        // id handles the action.
        assertTrue(find(activity.getWindow().getDecorView(), ActionMenuView.class).getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type) {
        // Depth-first; the first match wins, and null is returned when nothing matches.
        if (type.isInstance(view)) return (T) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the item of the row's menu (the row's menu button, then the item). */
    protected void rowMenu(RecyclerView list, int position, int itemId) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menu_linha).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item goes straight to the popup's click listener, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /** Picks an item of the list dialog showing. */
    protected void choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The position doubles as the row id; no view is needed for the item listener.
        dialog.getListView().performItemClick(null, position, position);
        idle();
    }

    /** Types the name in the group-name dialog showing and taps OK, which a disabled OK ignores. */
    protected AlertDialog typeName(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_nome)).setText(name);
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A disabled OK is not clicked, so the dialog stays open for the caller to check.
        if (ok.isEnabled()) ok.performClick();
        idle();
        return dialog;
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views and all their children are skipped, as are empty texts.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
