// Stand-in for the telemetry client's options: the "api" the records are logged for.
package telemetryapi;

public class TelemetryOptions {
    public String api;
}
