// Stand-in for the Mobile Ads SDK's posted task: loads a native ad, or reports a task record.
package ads.adview;

import android.os.RemoteException;
import android.util.Log;

import d3.c2_2;
import e4.ah1;
import e4.l30;
import e4.u30;

public class p_2 implements Runnable {
    public final x2.c_2 adLoader;
    public final c2_2 request;
    public final ah1 source;
    public final u30 task;

    public p_2(x2.c_2 adLoader, c2_2 request) {
        this.adLoader = adLoader;
        this.request = request;
        this.source = null;
        this.task = null;
    }

    public p_2(ah1 source, u30 task) {
        this.adLoader = null;
        this.request = null;
        this.source = source;
        this.task = task;
    }

    @Override
    public void run() {
        if (adLoader == null) {
            Log.d("Ads", "Task " + task.name + " (" + task.number + ") done.");
            return;
        }
        try {
            adLoader.c.n3(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            l30.e("Failed to load ad.", e);
        }
    }
}
