/*
 * Factory used by TelemetryClient's Api descriptor. It casts the generic options to
 * TelemetryOptions and forwards them, with the context, looper, settings and callbacks, into a new
 * TelemetryServiceClient.
 */
package telemetry.client;

import android.content.Context;
import android.os.Looper;

import api.Api;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.b_2;

import telemetryapi.TelemetryOptions;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, b_2 clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException if options of any other type arrive.
        TelemetryOptions telemetryOptions = (TelemetryOptions) options;
        return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, connectionCallbacks, connectionFailedListener);
    }
}
