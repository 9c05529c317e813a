/*
 * Static helpers for picking a browser package that supports custom tabs, plus small utilities: a
 * positive random int, hex encoding, a set-once atomic write and two wrappers around e4 types.
 * getCustomTabsPackage caches a found package in the static customTabsPackage, so later calls
 * return it without querying the package manager. A null result is not kept, so the lookup runs
 * again on each call while no package is found.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.r5_2;

import e4.ah1;
import e4.bh1;
import e4.je1;
import e4.t30;
import e4.u30;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ads.adview.p_2;

public class CustomTabsHelper {
    /**
     * Cache written by getCustomTabsPackage; null means no package has been found yet.
     */
    public static String customTabsPackage = null;

    public static void addCallback(ah1 source, String str) {
        u30 task = new u30(str, 0);
        bh1 executor = t30.f;
        source.a(new p_2(source, task), executor);
    }

    public static int nextNonZeroRandom() {
        SecureRandom random = new SecureRandom();
        byte[] bArr = new byte[4];
        int i = 0;
        // The draw is repeated while it is 0, so the result lies in 1..Integer.MAX_VALUE.
        do {
            random.nextBytes(bArr);
            // Masking the first byte with 127 clears the sign bit, so the value is never negative;
            // bytes 0xFF, 0x00, 0x00, 0x01 give 0x7F000001.
            i = ((bArr[0] & 127) << 24) | ((bArr[1] & 255) << 16) | ((bArr[2] & 255) << 8) | (bArr[3] & 255);
        } while (i == 0);
        return i;
    }

    public static je1 combine(je1 first, je1 second) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        // Both arguments are checked non-null first, then passed to r5_2 as a fixed-size list in
        // the order first, second.
        List asList = Arrays.asList(new je1[]{first, second});
        return new r5_2(asList);
    }

    public static String getCustomTabsPackage(Context context) {
        if (customTabsPackage != null) {
            return customTabsPackage;
        }
        PackageManager packageManager = context.getPackageManager();
        // A plain http VIEW intent resolves to every app registered to open web pages.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
        String defaultBrowser = resolveActivity != null ? resolveActivity.activityInfo.packageName : null;
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        ArrayList<String> arrayList = new ArrayList<>();
        for (ResolveInfo next : queryIntentActivities) {
            String packageName = next.activityInfo.packageName;
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(packageName);
            // A browser counts as a candidate only if it also answers a service intent for the
            // custom-tabs action.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                arrayList.add(next.activityInfo.packageName);
            }
        }
        if (arrayList.isEmpty()) {
            customTabsPackage = null;
        } else if (arrayList.size() == 1) {
            customTabsPackage = arrayList.get(0);
        } else {
            // With several candidates, the default browser is preferred only when it is among them
            // and no specialized handler exists.
            if (!TextUtils.isEmpty(defaultBrowser)) {
                boolean hasSpecializedHandler = false;
                try {
                    // GET_RESOLVED_FILTER is needed for next2.filter to be filled.
                    List<ResolveInfo> queryIntentActivities2 = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
                    if (queryIntentActivities2 != null && queryIntentActivities2.size() != 0) {
                        Iterator<ResolveInfo> it = queryIntentActivities2.iterator();
                        while (it.hasNext()) {
                            ResolveInfo next2 = it.next();
                            IntentFilter filter = next2.filter;
                            // A specialized handler is a resolved activity whose filter names both
                            // a data authority and a data path, as an app that claims particular
                            // web links would.
                            if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && next2.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException unused) {
                    // A runtime failure during this query is logged and treated as if no
                    // specialized handler were found.
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }
                // The default browser wins unless a specialized handler exists
                if (!hasSpecializedHandler && arrayList.contains(defaultBrowser)) {
                    customTabsPackage = defaultBrowser;
                    return customTabsPackage;
                }
            }
            // Otherwise four fixed package names are tried in order; if none is a candidate,
            // customTabsPackage stays null and null is returned.
            if (arrayList.contains("com.android.chrome")) {
                customTabsPackage = "com.android.chrome";
            } else if (arrayList.contains("com.chrome.beta")) {
                customTabsPackage = "com.chrome.beta";
            } else if (arrayList.contains("com.chrome.dev")) {
                customTabsPackage = "com.chrome.dev";
            } else if (arrayList.contains("com.google.android.apps.chrome")) {
                customTabsPackage = "com.google.android.apps.chrome";
            }
        }
        return customTabsPackage;
    }

    public static String toHex(byte[] bytes) {
        // Exactly two characters are written per byte, so an empty array gives an empty string.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int b : bytes) {
            // Each byte arrives sign-extended; & 255 brings it back to 0..255, so byte -1 becomes
            // 255 and is written "ff", high nibble first.
            int value = b & 255;
            sb.append("0123456789abcdef".charAt(value >> 4));
            sb.append("0123456789abcdef".charAt(value & 15));
        }
        return sb.toString();
    }

    public static boolean setIfAbsent(AtomicReference atomicReference, Object value) {
        // Returns true only if this call stored value into a null reference. It retries while the
        // reference still reads null and returns false once it holds any non-null value.
        do {
            if (atomicReference.compareAndSet(null, value)) {
                return true;
            }
        } while (atomicReference.get() == null);
        return false;
    }
}
