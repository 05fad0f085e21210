package state;

import app.parcel.AppSettings;

/**
 * State information container
 * Holds a state code and two associated values
 */
public final class StateInfo {
    public int state;
    public int primaryValue;
    public int secondaryValue;

    /**
     * Default constructor
     */
    public StateInfo() {}

    /**
     * Constructor with parameters
     *
     * @param state The state code
     * @param primary Primary state data
     * @param secondary Secondary state data
     */
    public StateInfo(int state, int primary, int secondary) {
        this.state = state;
        this.primaryValue = primary;
        this.secondaryValue = secondary;
    }

    /**
     * Constructor whose value order depends on the flag:
     * flag 3 takes (state, primary, secondary), any other flag takes (state, secondary, primary)
     */
    public StateInfo(int param1, int param2, int param3, int flag) {
        // Only flag 3 keeps argument order; every other value, including 2 from fromConfig, swaps
        // primary and secondary.
        if (flag == 3) {
            this.state = param1;
            this.primaryValue = param2;
            this.secondaryValue = param3;
        } else {
            this.state = param1;
            this.secondaryValue = param2;
            this.primaryValue = param3;
        }
    }

    /**
     * Constructor that ignores its argument and leaves all values at zero
     */
    public StateInfo(int ignored) {}

    /**
     * Check if state is complete
     *
     * @return True if state is complete
     */
    public final boolean isComplete() {
        // Only state code 3 counts as complete; fromConfig produces it solely when config.complete
        // is set.
        return state == 3;
    }

    /**
     * Create StateInfo from AppSettings
     *
     * @param config App settings configuration
     * @return New StateInfo instance
     */
    public static StateInfo fromConfig(AppSettings config) {
        // Checks run in priority order: complete wins over deferred, deferred over waiting; only
        // the fallthrough carries config values.
        if (config.complete)
            return new StateInfo(3, 0, 0, 2);

        if (config.deferred)
            return new StateInfo(2, 0, 0, 2);

        if (config.waiting)
            return new StateInfo(0, 0, 0, 2);

        // Argument order is swapped because flag 2 stores param2 as secondaryValue and param3 as
        // primaryValue, so config.primaryValue lands in primaryValue.
        return new StateInfo(1, config.secondaryValue, config.primaryValue, 2);
    }
}
