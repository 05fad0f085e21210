/*
 * Pins how StateInfo sets state, primaryValue and secondaryValue, both when derived from
 * AppSettings flags and when given to its constructor.
 */
package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.parcel.AppSettings;

import org.junit.Test;

public class StateInfoTest {

    @Test
    public void fromConfigChecksCompleteThenDeferredThenWaiting() {
        // Complete wins whatever the other flags say, deferred beats waiting, and waiting alone
        // gives state 0. No flag gives state 1 with 320 and 50, the same numbers settings() passes
        // to AppSettings.
        assertState(3, 0, 0, StateInfo.fromConfig(settings(true, true, true)));
        assertState(2, 0, 0, StateInfo.fromConfig(settings(false, true, true)));
        assertState(0, 0, 0, StateInfo.fromConfig(settings(false, false, true)));
        assertState(1, 320, 50, StateInfo.fromConfig(settings(false, false, false)));
        // isComplete follows the complete flag: true with only complete set, false with only
        // deferred set.
        assertTrue(StateInfo.fromConfig(settings(true, false, false)).isComplete());
        assertFalse(StateInfo.fromConfig(settings(false, true, false)).isComplete());
    }

    @Test
    public void onlyFlag3KeepsTheArgumentOrder() {
        assertState(1, 2, 3, new StateInfo(1, 2, 3, 3));
        // With a fourth argument of 2, the second and third values trade places, so 2 and 3 come
        // back as 3 and 2.
        assertState(1, 3, 2, new StateInfo(1, 2, 3, 2));
    }

    private static AppSettings settings(boolean complete, boolean deferred, boolean waiting) {
        return new AppSettings("banner", 50, 100, false, 320, 640, null, complete, deferred, waiting,
                false, false, false, false, false);
    }

    private static void assertState(int state, int primary, int secondary, StateInfo info) {
        assertEquals("state", state, info.state);
        assertEquals("primary", primary, info.primaryValue);
        assertEquals("secondary", secondary, info.secondaryValue);
    }
}
