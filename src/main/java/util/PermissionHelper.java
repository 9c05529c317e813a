/*
 * Static helpers: a permission check that combines the runtime permission with its app op, a
 * Kotlin Result failure factory, and a char comparison with optional case folding.
 * checkPermissionGranted returns 0 when access is granted. It returns -1 when the permission is
 * denied or no package is found for this uid, and -2 when the permission is held but its app op is
 * not allowed.
 */
package util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public class PermissionHelper {
    public static int checkPermissionGranted(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        String op = null;
        // Below API 23, op stays null, so passing the plain permission check is enough to return
        // 0.
        if (Build.VERSION.SDK_INT >= 23) {
            op = AppOpsManagerCompat.permissionToOp(permission);
        }
        if (op == null) {
            return 0;
        }
        // A null package name falls back to the first package registered for this uid; a uid with
        // no packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = android.os.Process.myUid();
        String packageName2 = context.getPackageName();
        int mode;
        // Both uids come from Process.myUid, so this branch is chosen when packageName is the
        // context's own package name.
        if (myUid2 == myUid && ObjectsCompat.equals(packageName2, packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                // On API 29 and later the op is checked for the calling uid first, and only if
                // that is allowed is it checked again for this app's uid and op package.
                if (mode == 0) {
                    mode = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
            }
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        // Mode 0 is AppOpsManager.MODE_ALLOWED; every other mode, such as ignored or errored, maps
        // to -2.
        if (mode == 0) {
            return 0;
        }
        return -2;
    }

    public static final Object createFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        // Wrapping th in Result.Failure lets Kotlin code read the returned object as a failed
        // Result.
        return new Result.Failure(th);
    }

    /**
     * When ignoreCase is false, only identical chars match. Otherwise chars also match if their
     * uppercase forms agree, or the lowercase forms of those uppercase forms agree.
     */
    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }
}
