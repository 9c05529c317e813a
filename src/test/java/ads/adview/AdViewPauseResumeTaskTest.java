/*
 * Drives AdViewPauseResumeTask with a fake manager placed in view.i.i, which records each pause
 * and resume call and can throw a set failure. The tests check that mode 0 pauses while modes 1
 * and 7 resume. They also check that a missing manager or a thrown failure never reaches the
 * caller.
 */
package ads.adview;

import static org.junit.Assert.*;

import adremote.RemoteAdManager;
import android.os.RemoteException;
import com.google.android.gms.ads.BaseAdView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdViewPauseResumeTaskTest {
    final List<String> calls = new ArrayList<>();
    Exception failure;
    final BaseAdView view = new BaseAdView(RuntimeEnvironment.getApplication()) {
        // The empty onLayout lets the anonymous view be created without doing any layout work.
        protected void onLayout(boolean changed, int l, int t, int r, int b) { }
    };
    final RemoteAdManager manager = new RemoteAdManager() {
        public void pause() throws RemoteException { call("pause"); }
        public void resume() throws RemoteException { call("resume"); }
    };

    void call(String name) throws RemoteException {
        calls.add(name);
        // A RemoteException is rethrown as it is; any other failure must be a RuntimeException, or
        // this cast throws.
        if (failure instanceof RemoteException) throw (RemoteException) failure;
        if (failure != null) throw (RuntimeException) failure;
    }

    void run(int... modes) {
        for (int mode : modes) new AdViewPauseResumeTask(view, mode).run();
    }

    @Test
    public void modeZeroPausesOtherModesResume() {
        view.i.i = manager;
        run(0, 1, 7);
        assertEquals(List.of("pause", "resume", "resume"), calls);
    }

    @Test
    public void nullManagerAndFailuresAreOnlyLogged() {
        run(0, 1);
        view.i.i = manager;
        failure = new RemoteException();
        run(0);
        failure = new IllegalStateException();
        run(0, 1);
        var logged = ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).toList();
        // Only three Ads log lines appear: none for the null manager, the #007 line for the
        // RemoteException, then one line per call for the runtime failure.
        assertEquals(List.of("#007 Could not call remote method.", "BaseAdView.pause", "BaseAdView.resume"), logged);
    }
}
