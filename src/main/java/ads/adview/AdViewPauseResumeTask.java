/*
 * Runnable that pauses or resumes the remote ad manager behind a BaseAdView, with the choice fixed
 * by the mode given at construction. The task reads the view's field i and then that object's
 * field i to reach the RemoteAdManager, and calls it only when it is present. A RemoteException is
 * logged with a fixed message. An IllegalStateException is passed to e1_2 along with the view's
 * context and a tag naming the operation, so run() never throws either exception.
 */
package ads.adview;

import adlog.AdLog;

import adremote.RemoteAdManager;

import android.os.RemoteException;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.b_2;
import com.google.android.gms.internal.ads.e1_2;

public final class AdViewPauseResumeTask implements Runnable {
    public final int mode;
    public final BaseAdView adView;

    public AdViewPauseResumeTask(BaseAdView adView, int mode) {
        this.mode = mode;
        if (mode != 1)
            this.adView = adView;
        else
            this.adView = adView;
    }

    @Override
    public final void run() {
        // Only mode 0 pauses; every other value, 1 included, falls to the default branch and
        // resumes.
        switch (mode) {
            case 0:
                BaseAdView adView = this.adView;
                try {
                    b_2 adViewImpl = adView.i;
                    try {
                        RemoteAdManager remoteAdView = adViewImpl.i;
                        // A null manager means nothing is attached yet, so the call is skipped
                        // with no log.
                        if (remoteAdView != null)
                            remoteAdView.pause();
                    } catch (RemoteException e) {
                        AdLog.log("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    e1_2.b(adView.getContext()).a(e, "BaseAdView.pause");
                }
                return;
            default:
                adView = this.adView;
                try {
                    b_2 adViewImpl = adView.i;
                    try {
                        RemoteAdManager remoteAdView = adViewImpl.i;
                        if (remoteAdView != null)
                            remoteAdView.resume();
                    } catch (RemoteException e) {
                        AdLog.log("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    e1_2.b(adView.getContext()).a(e, "BaseAdView.resume");
                }
        }
    }
}
