// Stand-in for the Mobile Ads SDK's remote ad manager: the remote end that pauses and resumes an ad view.
package adremote;

import android.os.RemoteException;

public interface RemoteAdManager {
    void pause() throws RemoteException;

    void resume() throws RemoteException;
}
