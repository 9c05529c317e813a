// Stand-in for the telemetry service's feature set.
package featureset;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY = new Feature("client_telemetry", 1L);
    public static final Feature[] FEATURES = {CLIENT_TELEMETRY};
}
