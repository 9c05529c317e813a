// Stand-in for the Mobile Ads SDK's native ad loader: a load hands a blank native ad to the listener.
package d3;

import android.os.RemoteException;

import e4.oy;

public class z_2 {
    public final oy listener;

    public z_2(oy listener) {
        this.listener = listener;
    }

    public void n3(c2_2 request) throws RemoteException {
        listener.a.a(new k3.b_2());
    }
}
