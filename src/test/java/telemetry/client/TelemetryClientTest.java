/*
 * Robolectric tests that TelemetryClient hands a record to a bound service: send wires a fake
 * service to an in-process Binder, sends one record, checks what arrived and returns the recorded
 * intent so each test can check its "api" extra.
 */
package telemetry.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.*;
import com.google.android.gms.common.internal.e_2;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import telemetryapi.TelemetryOptions;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    static final String START = "com.google.android.gms.common.telemetry.service.START";
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    /**
     * After checking the descriptor, this reads the parcel in the order e_2.write fills it,
     * version then events, so got becomes [version, events] whatever the transaction code.
     */
    final Binder host = new Binder() {
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(ClientTelemetryServiceProxy.DESCRIPTOR);
            got.add(data.readInt());
            got.add(data.createStringArrayList());
            return true;
        }
    };

    Intent send(String api) {
        var name = new ComponentName("host", "host.S");
        var pm = shadowOf(app.getPackageManager());
        pm.addServiceIfNotPresent(name);
        pm.addIntentFilterForService(name, new IntentFilter(START));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(START).setComponent(name), name, host);
        var options = new TelemetryOptions();
        options.api = api;
        var task = new TelemetryClient(app, options).sendTelemetry(new e_2(3, List.of("a", "b")));
        // The service connection is delivered on the main looper, so the task only completes after
        // idling it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        assertEquals(List.of(3, List.of("a", "b")), got);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void sendTelemetryDeliversRecordToBoundService() {
        assertEquals("logs", send("logs").getStringExtra("api"));
    }

    @Test
    public void missingApiOrOptions() {
        // A null api adds no extra, and null options make sendTelemetry throw
        // NullPointerException.
        assertFalse(send(null).hasExtra("api"));
        assertThrows(NullPointerException.class, () -> new TelemetryClient(app, null).sendTelemetry(new e_2(1, List.of())));
    }
}
