// Stand-in for the Play services base client: binds the service by its START action and runs calls on it.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.Api;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;
import apiinternal.TaskApiCall;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class c_2 implements Api.Client {
    public final Context context;

    public c_2(Context context, Looper looper, int serviceId, b_2 clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
    }

    public abstract int getMinApkVersion();

    /** The service's interface descriptor. */
    public abstract String getServiceDescriptor();

    /** The action that starts the service. */
    public abstract String getStartServiceAction();

    /** Wraps the service's binder in its interface. */
    public abstract IInterface createServiceInterface(IBinder service);

    public abstract Feature[] getApiFeatures();

    /** Extras sent with the bind intent. */
    public abstract Bundle getGetServiceRequestExtraArgs();

    public abstract boolean getUseDynamicLookup();

    /**
     * Binds the service, runs the call once it is connected (on the main looper), then unbinds.
     * The task fails when no service answers the action, it cannot be bound or the call throws.
     */
    @Override
    public <R> void run(final TaskApiCall<?, R> call, final TaskCompletionSource<R> task) {
        Intent intent = new Intent(getStartServiceAction());
        intent.putExtras(getGetServiceRequestExtraArgs());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    task.setResult(call.run(createServiceInterface(service)));
                } catch (Exception e) {
                    task.setException(e);
                }
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // A service is bound by an explicit intent: the component that answers the action.
        ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
        if (info != null) {
            intent.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE))
                return;
        }
        task.setException(new IllegalStateException("Cannot bind service " + getStartServiceAction()));
    }
}
