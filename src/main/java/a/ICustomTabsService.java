/*
 * Client side of a Binder interface with two calls, newSession and warmup. Proxy turns each call
 * into one Parcel transaction on the held IBinder. It writes the interface token and the argument,
 * sends a fixed transaction code (3 for newSession, 2 for warmup), rethrows any remote exception,
 * and reads the reply int as a boolean. Parcels are taken from the pool per call and recycled in
 * finally, so they go back even when transact or readException throws.
 */
package a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback session) throws RemoteException;
    boolean warmup(long flags) throws RemoteException;

    /**
     * Abstract Binder base that also implements the interface; Proxy is nested in it.
     */
    abstract class Stub extends Binder implements ICustomTabsService {

        public static class Proxy implements ICustomTabsService {

            /**
             * Every transaction and asBinder go through this one remote binder.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback session) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean success;

                try {
                    // The token is written before any argument, so the receiver can match the
                    // interface before reading further.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The session must be an ICustomTabsCallback.Stub instance; any other
                    // implementation throws ClassCastException here.
                    _data.writeStrongBinder((ICustomTabsCallback.Stub) session);
                    // A failed transaction is not handled; the reply is read regardless.
                    this.remote.transact(3, _data, _reply, 0);

                    // The reply starts with an exception header, so this must run before readInt;
                    // it rethrows an exception the remote side wrote.
                    _reply.readException();
                    // Any nonzero int is true, so 1 gives true and 0 gives false.
                    success = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return success;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean success;

                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The flags go in as one 64-bit value after the token, and the receiver must
                    // read them in that same order.
                    _data.writeLong(flags);
                    // A failed transaction is not handled; the reply is read regardless.
                    this.remote.transact(2, _data, _reply, 0);

                    _reply.readException();
                    success = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return success;
            }

        }

    }
}
