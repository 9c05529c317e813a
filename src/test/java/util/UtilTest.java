/*
 * Robolectric tests of the util helpers: argument checks, system property parsing, permission
 * checks, Kotlin failures, char comparison, Custom Tabs package choice, small helpers and view
 * lookup. The property tests share the key P and the Custom Tabs tests share the static cache
 * customTabsPackage. Both are reset after each test, so no result leaks into the next.
 */
package util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static util.ArgumentChecks.*;
import static util.CustomTabsHelper.*;
import static util.PermissionHelper.*;
import static util.SystemPropertyKt.*;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.r5_2;
import e4.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Result;
import kotlin.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    static final String P = "t1.prop";
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        System.clearProperty(P);
        customTabsPackage = null;
    }

    /**
     * Sets P, then returns the message of the IllegalStateException that the call must throw.
     */
    static String error(String value, Runnable r) {
        System.setProperty(P, value);
        return assertThrows(IllegalStateException.class, r::run).getMessage();
    }

    // "+" supports Custom Tabs, "-" does not, "!" also handles specific links
    String pick(String... specs) {
        // Clearing the cache makes getCustomTabsPackage query the package manager instead of
        // returning an earlier pick.
        customTabsPackage = null;
        var pm = shadowOf(app.getPackageManager());
        List<ResolveInfo> browsers = new ArrayList<>();
        for (String spec : specs) {
            var info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = spec.substring(1);
            // The link-specific handling comes from a data authority and path on the browser's
            // filter.
            if (spec.startsWith("!")) {
                info.filter = new IntentFilter();
                info.filter.addDataAuthority("a.com", null);
                info.filter.addDataPath("/a", 0);
            }
            browsers.add(info);
            if (!spec.startsWith("-")) {
                var tabs = new ComponentName(spec.substring(1), "Tabs");
                pm.addServiceIfNotPresent(tabs);
                pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
            }
        }
        // Every browser resolves the generic web intent, in the order given.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browsers);
        return getCustomTabsPackage(app);
    }

    @Test
    public void argumentChecks() {
        // For a valid index checkIndex returns 0, while -1 and the size 3 both throw.
        assertEquals(0, checkIndex(2, 3));
        assertEquals("x", requireNotEmpty("x"));
        require(true);
        requireWithMessage(true, 1);
        check(true);
        checkWithMessage(true, 1);
        // nullOf returns null for a continuation and throws NullPointerException for null.
        assertNull(nullOf(new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object o) { }
        }));
        assertThrows(NullPointerException.class, () -> nullOf(null));
        assertThrows(IndexOutOfBoundsException.class, () -> checkIndex(-1, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> checkIndex(3, 3));
        assertThrows(IllegalArgumentException.class, () -> requireNotEmpty(null));
        assertThrows(IllegalArgumentException.class, () -> requireNotEmpty(""));
        assertThrows(IllegalArgumentException.class, () -> require(false));
        assertEquals("m", assertThrows(IllegalArgumentException.class, () -> requireWithMessage(false, "m")).getMessage());
        assertThrows(IllegalStateException.class, () -> check(false));
        assertEquals("s", assertThrows(IllegalStateException.class, () -> checkWithMessage(false, "s")).getMessage());
    }

    @Test
    public void properties() {
        // When P is unset the default comes back, here 9 even though it lies outside 0..1, so the
        // default is not range-checked.
        assertEquals(9, getLongProperty(P, 9, 0, 1));
        assertTrue(getBooleanProperty(P, true));
        System.setProperty(P, "+7");
        // A leading plus parses, and the maximum 7 is inclusive.
        assertEquals(7, getLongProperty(P, 0, 0, 7));
        System.setProperty(P, "-9223372036854775808");
        // The lowest long parses without overflow.
        assertEquals(Long.MIN_VALUE, getLongPropertyWithDefaults(P, 0, Long.MIN_VALUE, 0, 0, null));
        // Case is ignored for true, but a set value such as yes gives false rather than the
        // default true.
        System.setProperty(P, "TRUE");
        assertTrue(getBooleanProperty(P, false));
        System.setProperty(P, "yes");
        assertFalse(getBooleanProperty(P, true));
        // Expected 3, 5, 4, then with the bounds given as 5 and 3, 1 gives 5 and 9 gives 3.
        assertEquals(List.of(3, 5, 4, 5, 3), List.of(coerceIn(1, 3, 5), coerceIn(9, 3, 5), coerceIn(4, 3, 5), coerceIn(1, 5, 3), coerceIn(9, 5, 3)));
    }

    @Test
    public void propertyErrorsAndFlags() {
        assertEquals("System property '" + P + "' should be in range 1..10, but is '11'", error("11", () -> getLongProperty(P, 0, 1, 10)));
        // Empty, sign-only, other-prefixed and trailing-junk values are rejected, as are
        // Long.MAX_VALUE + 1 and a 20-digit number, both of which overflow a long.
        for (String bad : new String[]{"", "-", "*5", "1x", "9223372036854775808", "99999999999999999999"}) {
            assertEquals("System property '" + P + "' has unrecognized value '" + bad + "'", error(bad, () -> getLongProperty(P, 0, 0, 9)));
        }
        // With these arguments the reported range runs from 1 to the type's maximum.
        assertTrue(error("0", () -> getIntPropertyWithDefaults(P, 5, -1, 0, 12, null)).contains(" 1..2147483647,"));
        assertTrue(error("0", () -> getLongPropertyWithDefaults(P, 5, -1, 0, 12, null)).contains(" 1..9223372036854775807,"));
        // P still holds 0, and with the fifth argument 0 instead of 12 the call returns 0 rather
        // than throwing.
        assertEquals(0, getIntPropertyWithDefaults(P, 5, -1, 0, 0, null));
    }

    @Test
    public void permissionGrantedDeniedOrOpDenied() {
        var perm = "android.permission.ACCESS_FINE_LOCATION";
        var net = "android.permission.INTERNET";
        shadowOf(app).denyPermissions(perm);
        // Denied gives -1 and granted gives 0.
        assertEquals(-1, checkPermissionGranted(app, perm));
        shadowOf(app).grantPermissions(perm, net);
        assertEquals(0, checkPermissionGranted(app, perm));
        // App-op mode 1 (MODE_IGNORED) for fine location turns the granted permission into -2,
        // while INTERNET, whose op is not set here, stays 0.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:fine_location", Process.myUid(), app.getPackageName(), 1);
        assertEquals(-2, checkPermissionGranted(app, perm));
        assertEquals(0, checkPermissionGranted(app, net));
        var noName = new ContextWrapper(app) {
            public String getPackageName() { return null; }
        };
        // With a null package name the result is -2 while the uid has packages, and -1 once it has
        // none.
        assertEquals(-2, checkPermissionGranted(noName, perm));
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid());
        assertEquals(-1, checkPermissionGranted(noName, perm));
    }

    @Test
    public void failureAndChars() {
        var e = new Exception();
        // createFailure wraps the exception, the same instance, in a Result.Failure.
        assertSame(e, ((Result.Failure) createFailure(e)).exception);
        assertFalse(charsEqualIgnoreCase('a', 'A', false));
        assertTrue(charsEqualIgnoreCase('a', 'A', true));
        // U+03F4 uppercases to itself and lowercases to U+03B8, so this pair matches only if
        // lowercase forms are compared as well.
        assertTrue(charsEqualIgnoreCase('\u03b8', '\u03f4', true));
    }

    @Test
    public void customTabsPackageChoice() {
        // The only browser with Custom Tabs is chosen.
        assertEquals("tabs", pick("-plain", "+tabs"));
        // A supporting first browser wins over a Chrome package.
        assertEquals("first", pick("+first", "+com.android.chrome"));
        // When the first browser handles specific links, com.chrome.beta is expected ahead of the
        // stable and dev Chrome packages.
        assertEquals("com.chrome.beta", pick("!first", "+com.google.android.apps.chrome", "+com.chrome.dev", "+com.chrome.beta"));
        // Two supporting browsers after an unsupporting first one give null, unlike a single
        // supporting browser.
        assertNull(pick("-plain", "+one", "+two"));
        // A cached value is returned without querying the package manager.
        customTabsPackage = "cached";
        assertEquals("cached", getCustomTabsPackage(app));
    }

    @Test
    public void customTabsHelpers() {
        // Each byte becomes two lowercase hex digits, and -1 is shown as ff.
        assertEquals("7f00ff0a", toHex(new byte[]{127, 0, -1, 10}));
        assertTrue(nextNonZeroRandom() > 0);
        var ref = new AtomicReference<Object>();
        // The value is stored only when the reference is empty, so the first call gives true and
        // the second false.
        assertTrue(setIfAbsent(ref, "a"));
        assertFalse(setIfAbsent(ref, "b"));
        je1 a = new je1() { }, b = new je1() { };
        // combine keeps both parts in order and rejects a null first part.
        assertEquals(List.of(a, b), ((r5_2) combine(a, b)).parts);
        assertThrows(NullPointerException.class, () -> combine(null, b));
        List<Object> seen = new ArrayList<>();
        // addCallback is expected to hand the source a p_2 whose task is named job, with t30.f as
        // the executor.
        addCallback(new ah1() {
            public void a(Runnable r, bh1 executor) { seen.add(((ads.adview.p_2) r).task.name); seen.add(executor); }
        }, "job");
        assertEquals(List.of("job", t30.f), seen);
    }

    @Test
    public void viewUtils() {
        var root = new FrameLayout(app);
        var group = new FrameLayout(app);
        var leaf = new View(app);
        root.setId(1);
        leaf.setId(2);
        group.addView(leaf);
        root.addView(group);
        // Only descendants are searched, so the root's own id and a leaf with no children both
        // give null.
        assertSame(leaf, ViewUtils.findDescendantById(root, 2));
        assertNull(ViewUtils.findDescendantById(root, 1));
        assertNull(ViewUtils.findDescendantById(leaf, 2));
        ViewUtils.initializeAds(app);
        List<Object> status = new ArrayList<>();
        // Exactly one status is expected at once, without idling the looper.
        ViewUtils.initializeAdsWithListener(app, status::add);
        assertEquals(1, status.size());
    }
}
