// Stand-in for the Play services TaskApiCall: a remote call with the features it needs.
package apiinternal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public class TaskApiCall<A, R> {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final RemoteCall<A, R> remoteCall;

    public TaskApiCall(Feature[] features, boolean autoResolveMissingFeatures, RemoteCall<A, R> remoteCall) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.remoteCall = remoteCall;
    }

    /**
     * Runs the remote call on the service interface the client wrapped around the binder.
     */
    @SuppressWarnings("unchecked")
    public R run(IInterface service) throws RemoteException {
        return remoteCall.run((A) service);
    }

    public interface RemoteCall<A, R> {
        R run(A service) throws RemoteException;
    }

    public static class Builder<A, R> {
        public Feature[] features;
        public boolean autoResolveMissingFeatures;
        public RemoteCall<A, R> remoteCall;

        public TaskApiCall<A, R> build() {
            return new TaskApiCall<>(features, autoResolveMissingFeatures, remoteCall);
        }
    }
}
