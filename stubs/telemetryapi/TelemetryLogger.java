// Stand-in for the Play services telemetry logger interface.
package telemetryapi;

import com.google.android.gms.common.internal.e_2;

import com.google.android.gms.tasks.Task;

public interface TelemetryLogger {
    Task<Void> sendTelemetry(e_2 telemetryData);
}
