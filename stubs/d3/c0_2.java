// Stand-in for the Mobile Ads SDK's native ad loader builder: keeps the listener and builds the loader.
package d3;

import android.os.RemoteException;

import e4.oy;

public class c0_2 {
    public oy listener;

    public void e2(oy listener) throws RemoteException {
        this.listener = listener;
    }

    public z_2 a() throws RemoteException {
        return new z_2(listener);
    }
}
