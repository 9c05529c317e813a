package a;

import static org.junit.Assert.*;

import android.os.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceProxyTest {
    final List<Object> got = new ArrayList<>();
    RuntimeException error;
    final b_2 proxy = new b_2.a_2.a_3(new Binder() {
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            got.add(code);
            got.add(code == 3 ? data.readStrongBinder() : data.readLong());
            if (error != null) {
                reply.writeException(error);
            } else {
                reply.writeNoException();
                reply.writeInt(code == 3 ? 2 : 0);
            }
            return true;
        }
    });

    @Test
    public void callsSendTokenArgumentAndReadReply() throws RemoteException {
        a_2.a_3 session = new a_2.a_3() { };
        assertTrue(proxy.F2(session));
        assertFalse(proxy.l3(42));
        assertEquals(List.of(3, session, 2, 42L), got);
    }

    @Test
    public void remoteErrorsAreRethrown() {
        error = new IllegalStateException("busy");
        assertEquals("busy", assertThrows(IllegalStateException.class, () -> proxy.l3(1)).getMessage());
        assertThrows(IllegalStateException.class, () -> proxy.F2(new a_2.a_3() { }));
    }
}
