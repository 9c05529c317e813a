/*
 * GoogleApi client that sends client telemetry data to a Play services service. A static Api
 * descriptor named ClientTelemetry.API pairs a client key with TelemetryClientBuilder, which
 * creates the TelemetryServiceClient connection. sendTelemetry wraps the data in a
 * LogTelemetryCall task and schedules it through the inherited scheduleTask.
 */
package telemetry.client;

import android.content.Context;

import api.Api;
import api.GoogleApi;

import apiinternal.TaskApiCall;

import calls.LogTelemetryCall;

import com.google.android.gms.common.internal.e_2;

import com.google.android.gms.common.Feature;

import featureset.TelemetryFeatures;

import com.google.android.gms.tasks.Task;

import telemetryapi.TelemetryLogger;
import telemetryapi.TelemetryOptions;

public final class TelemetryClient extends GoogleApi<TelemetryOptions> implements TelemetryLogger {
    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, CLIENT_TELEMETRY_API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public static final Api<TelemetryOptions> CLIENT_TELEMETRY_API;
    static {
        // The descriptor is built once per class load and shared by every TelemetryClient
        // instance.
        Api.ClientKey clientBuilder = new Api.ClientKey<>();
        TelemetryClientBuilder builder = new TelemetryClientBuilder();
        CLIENT_TELEMETRY_API = new Api<>("ClientTelemetry.API", builder, clientBuilder);
    }

    public final Task<Void> sendTelemetry(e_2 telemetryData) {
        TaskApiCall.Builder taskBuilder = new TaskApiCall.Builder<>();
        // The task declares CLIENT_TELEMETRY as a feature it needs, and with
        // autoResolveMissingFeatures set to false it does not try to resolve that feature if the
        // service lacks it.
        taskBuilder.features = new Feature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        taskBuilder.autoResolveMissingFeatures = false;
        taskBuilder.remoteCall = new LogTelemetryCall(telemetryData);
        return scheduleTask(2, taskBuilder.build());
    }
}
