package app.measurement;

import java.util.Map;

/** Measurement settings: values set by flag name, else each flag's default. */
public final class MeasurementConfig {
    private final Map<String, Long> values;

    public MeasurementConfig(Map<String, Long> values) {
        this.values = values;
    }

    /** The flag's value; the settings are the same for every app, so appId may be null. */
    public long getLong(String appId, MeasurementFlags.Flag flag) {
        Long value = values.get(flag.name);
        // A flag with no entry falls back to its default. For example, an unset session timeout
        // gives 1800000.
        return value != null ? value : flag.defaultValue;
    }
}
