package app.measurement;

/** Hands calls on to the measurement service that owns it. */
public final class ServiceBridge {
    /**
     * Fixed at construction; a bridge never switches to another service.
     */
    public final MeasurementService owner;

    public ServiceBridge(MeasurementService owner) {
        this.owner = owner;
    }
}
