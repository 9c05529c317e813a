package a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a Binder interface. Each call writes the interface token first, then the
 * arguments, then reads an exception slot and an int result.
 */
public interface b_2 extends IInterface {
    boolean F2(a.a_2 session) throws RemoteException;
    boolean l3(long flags) throws RemoteException;

    abstract class a_2 extends Binder implements b_2 {

        public static final int i = 0;

        public static class a_3 implements b_2 {

            public IBinder i;

            public a_3(IBinder remote) {
                this.i = remote;
            }

            @Override
            public boolean F2(a.a_2 session) throws RemoteException {
                Parcel customTabsServiceData = Parcel.obtain();
                Parcel errorCodeData = Parcel.obtain();
                boolean success;

                try {
                    // The token must match the descriptor the remote side checks, or the remote
                    // side rejects the call.
                    customTabsServiceData.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The session must be an a.a_2.a_3 instance; any other implementation throws
                    // ClassCastException here.
                    customTabsServiceData.writeStrongBinder((a.a_2.a_3) session);
                    if (!this.i.transact(3, customTabsServiceData, errorCodeData, 0)) {
                        // A failed transaction is not handled; the reply is read regardless.
                        int ignored = a_2.i;
                    }

                    // This rethrows any exception the remote side wrote, so it must run before the
                    // result is read.
                    errorCodeData.readException();
                    // Any nonzero int counts as true.
                    success = errorCodeData.readInt() != 0;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    errorCodeData.recycle();
                    customTabsServiceData.recycle();
                }

                return success;
            }

            @Override
            public IBinder asBinder() {
                return this.i;
            }

            @Override
            public boolean l3(long flags) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean success;

                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Transaction code 2 carries a single long; the remote side must read it in
                    // the same order.
                    _data.writeLong(flags);
                    if (!this.i.transact(2, _data, _reply, 0)) {
                        // A failed transaction is not handled; the reply is read regardless.
                        int ignored = a_2.i;
                    }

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
