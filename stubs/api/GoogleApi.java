// Stand-in for the Play services GoogleApi: builds a client for each call and runs the call on it.
package api;

import android.content.Context;

import apiinternal.TaskApiCall;

import com.google.android.gms.common.internal.b_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi<O> {
    public final Context context;
    public final Api<O> api;
    public final O options;

    public GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /**
     * Returns a task that completes once the client has reached the service and run the call.
     */
    public <R> Task<R> scheduleTask(int method, TaskApiCall<?, R> call) {
        TaskCompletionSource<R> task = new TaskCompletionSource<>();
        Api.Client client = api.builder.buildClient(context, context.getMainLooper(), new b_2(), options, null, null);
        client.run(call, task);
        return task.getTask();
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
