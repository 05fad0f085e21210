package app.measurement;

/** Named measurement settings with their defaults. */
public final class MeasurementFlags {
    /** How long a session lasts without activity, in milliseconds: 30 minutes by default. */
    public static final Flag SESSION_TIMEOUT = new Flag("measurement.session_timeout", 1800000L);

    /**
     * Holds constants only, so it is never instantiated.
     */
    private MeasurementFlags() {}

    /** A setting's name and default value. */
    public static final class Flag {
        public final String name;
        public final long defaultValue;

        /**
         * name is the key MeasurementConfig looks up; defaultValue is used when that key has no
         * entry.
         */
        public Flag(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
