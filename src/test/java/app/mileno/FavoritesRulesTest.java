/*
 * Runs two Robolectric checks. The first covers FavoritesStore's DAOs: a line is stored once per
 * group, a group name can't be created twice, and deleting a group moves its lines into another
 * group without duplicating them. The second covers the Retrofit layer from NetworkKt: an HTTP
 * error reply reaches the callback as an ErrorResponse carrying its body's text, and a call
 * cancelled right after enqueueing delivers no answer.
 */
package app.mileno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.mileno.data.FavoritesStore;
import app.mileno.network.NetworkKt;
import app.mileno.results.ErrorResponse;
import app.mileno.results.Response;
import app.mileno.services.LineService;

import apiserver.ApiServer;

import com.zenlevel.mileno.model.Group;
import com.zenlevel.mileno.model.Line;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the favorites and the web API calls. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesRulesTest {

    @Test
    public void aLineIsInAGroupOnceAndGroupNamesAreUnique() {
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        Line line = new Line(7, true, "6414-10", "Vila Gumercindo", (byte) 2, false);
        Group casa = store.getGroupDao().create("Casa");
        // A second create with a name already in use returns null instead of a new group.
        assertNull(store.getGroupDao().create("Casa"));
        // A group with a null id and an empty name serves here as the target for lines outside any
        // group.
        Group none = new Group(null, "");
        store.getLineDao().addLine(casa, line);
        // Adding the same line to casa twice must still leave one entry, as the string check below
        // shows.
        store.getLineDao().addLine(casa, line);
        store.getLineDao().addLine(none, line);
        assertEquals("[6414-10 - Vila Gumercindo]", store.getLineDao().findByGroup(casa).toString());

        // Moving the group's lines where the line is already keeps it there once.
        store.getGroupDao().delete(casa, none);
        List<Line> ungrouped = store.getLineDao().findByGroup(none);
        assertEquals("[6414-10 - Vila Gumercindo]", ungrouped.toString());
        assertTrue(ungrouped.get(0).getCircular());
        assertEquals("[]", store.getGroupDao().findAll().toString());
        store.close();
    }

    @Test
    public void anHttpErrorReportsTheErrorTextOfItsBody() {
        ApiServer server = ApiServer.start(0);
        // commit, not apply, stores the server's address synchronously, so the setting is in place
        // before buildRetrofit runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", server.baseUrl()).commit();
        List<Response<?>> answers = new ArrayList<>();
        LineService service = NetworkKt.buildRetrofit(RuntimeEnvironment.getApplication()).create(LineService.class);
        NetworkKt.enqueueCall(service.getLineInfo(424242), answers::add);
        Call<?> cancelled = service.getLineInfo(1273);
        // Only the first call should answer; the second is cancelled at once, so any callback from
        // it would raise the count checked below.
        NetworkKt.enqueueCall(cancelled, answers::add);
        cancelled.cancel();
        long end = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        // One more idle lets a late callback from the cancelled call arrive before the size check.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        assertEquals(1, answers.size());
        assertEquals("linha não encontrada", ((ErrorResponse) answers.get(0)).getMessage());
    }
}
