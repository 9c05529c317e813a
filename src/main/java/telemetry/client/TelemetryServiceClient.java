/*
 * Binder-backed client for the Play services client telemetry service. It supplies the service
 * identity (start action, interface descriptor and minimum APK version) and the feature list. It
 * wraps the bound binder in ClientTelemetryServiceProxy and adds the options' api string to the
 * service request extras.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.c_2;

import com.google.android.gms.common.Feature;

import featureset.TelemetryFeatures;

import java.util.Objects;

import telemetryapi.TelemetryOptions;

public final class TelemetryServiceClient extends c_2 {
    public final TelemetryOptions telemetryOptions;

    public TelemetryServiceClient(Context context, Looper looper, b_2 clientSettings, TelemetryOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        telemetryOptions = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Interface descriptor. It must match the string queried in createServiceInterface(), or
        // the local interface lookup finds nothing.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        // With no binder there is nothing to wrap, so null is returned instead of a proxy.
        if (service == null)
            return null;
        // If queryLocalInterface returns an existing ClientTelemetryServiceProxy, it is reused.
        // Otherwise, including when it returns null or another type, a new proxy wraps the raw
        // binder.
        IInterface anInterface = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return anInterface instanceof ClientTelemetryServiceProxy ? (ClientTelemetryServiceProxy) anInterface : new ClientTelemetryServiceProxy(service);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions telemetryOptions = this.telemetryOptions;
        // Options must be non-null here; a client built with null options fails with
        // NullPointerException on the first request.
        Objects.requireNonNull(telemetryOptions);
        Bundle bundle = new Bundle();
        String configuration = telemetryOptions.api;
        // A null api leaves the bundle empty, so the key api appears only when it is configured.
        if (configuration != null)
            bundle.putString("api", configuration);
        return bundle;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
