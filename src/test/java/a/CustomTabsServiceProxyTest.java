/*
 * Checks the Binder proxy against an in-process Binder that plays the remote side. That Binder
 * enforces the interface token, records each transaction code and its argument in got, then writes
 * either the error field as an exception or a result int. Robolectric supplies working Parcel and
 * Binder classes.
 */
package a;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.*;
import android.support.customtabs.ICustomTabsCallback;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceProxyTest {
    final List<Object> got = new ArrayList<>();
    RuntimeException error;
    final ICustomTabsService proxy = new ICustomTabsService.Stub.Proxy(new Binder() {
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            got.add(code);
            // Code 3 carries a binder and code 2 a long, so got holds code and argument pairs in
            // call order.
            got.add(code == 3 ? data.readStrongBinder() : data.readLong());
            if (error != null) {
                reply.writeException(error);
            } else {
                reply.writeNoException();
                // newSession gets 2, which the proxy reads as true because any nonzero value
                // counts; warmup gets 0, which it reads as false.
                reply.writeInt(code == 3 ? 2 : 0);
            }
            return true;
        }
    });

    /**
     * Extending the callback Stub lets the proxy's cast succeed, and in-process the binder read
     * back is this same object, so the equality check holds.
     */
    static class Session extends ICustomTabsCallback.Stub {
        public void onNavigationEvent(int event, Bundle extras) { }
        public void extraCallback(String name, Bundle args) { }
        public void onMessageChannelReady(Bundle extras) { }
        public void onPostMessage(String message, Bundle extras) { }
        public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) { }
        public Bundle extraCallbackWithResult(String name, Bundle args) { return null; }
    }

    @Test
    public void callsSendTokenArgumentAndReadReply() throws RemoteException {
        Session session = new Session();
        assertTrue(proxy.newSession(session));
        assertFalse(proxy.warmup(42));
        assertEquals(List.of(3, session, 2, 42L), got);
    }

    @Test
    public void remoteErrorsAreRethrown() {
        // With error set, the reply carries the exception, and the proxy rethrows it with its
        // message instead of returning a result.
        error = new IllegalStateException("busy");
        assertEquals("busy", assertThrows(IllegalStateException.class, () -> proxy.warmup(1)).getMessage());
        assertThrows(IllegalStateException.class, () -> proxy.newSession(new Session()));
    }
}
