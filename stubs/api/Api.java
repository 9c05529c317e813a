// Stand-in for the Play services Api descriptor: a name, a client builder and a client key.
package api;

import android.content.Context;
import android.os.Looper;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;
import apiinternal.TaskApiCall;

import com.google.android.gms.common.internal.b_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public class Api<O> {
    public final String name;
    public final AbstractClientBuilder builder;
    public final ClientKey<?> clientKey;

    public Api(String name, AbstractClientBuilder builder, ClientKey<?> clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }

    /**
     * A connection to a service: runs a call on the service and completes the task with its outcome.
     */
    public interface Client {
        <R> void run(TaskApiCall<?, R> call, TaskCompletionSource<R> task);
    }

    public static class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, b_2 clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener);
    }
}
