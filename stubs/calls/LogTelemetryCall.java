// Stand-in for the remote call that logs one telemetry record on the telemetry service.
package calls;

import android.os.RemoteException;

import apiinternal.TaskApiCall;

import com.google.android.gms.common.internal.e_2;

import telemetry.client.ClientTelemetryServiceProxy;

public class LogTelemetryCall implements TaskApiCall.RemoteCall<ClientTelemetryServiceProxy, Void> {
    public final e_2 telemetryData;

    public LogTelemetryCall(e_2 telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public Void run(ClientTelemetryServiceProxy service) throws RemoteException {
        service.log(telemetryData);
        return null;
    }
}
