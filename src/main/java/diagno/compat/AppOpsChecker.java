package diagno.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import in.dortavel.diagno.core.controllers.BaseDiagnoseController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Expects the arguments as (int op, int uid, String packageName); any non-empty list shorter than
 * three throws ArrayIndexOutOfBoundsException.
 */
public final class AppOpsChecker extends BaseDiagnoseController {
    // Calls AppOpsManager.checkOp(int, int, String) through reflection; returns null when no arguments are given.
    public static Object invokeCheckOp(AppOpsManager appOpsManager, Object... objArr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class[] paramsType = new Class[objArr.length];
        if (objArr.length != 0) {
            paramsType[2] = String.class;
            paramsType[1] = Integer.TYPE;
            // Copies slot 1, so the first two parameter types are both primitive int.
            paramsType[0] = paramsType[1];
        } else {
            paramsType = null;
        }
        if (paramsType != null) {
            Method method = appOpsManager.getClass().getMethod("checkOp", paramsType);
            // Reflection unboxes Integer arguments to match the int parameters.
            return method.invoke(appOpsManager, Arrays.copyOf(objArr, objArr.length));
        }
        return null;
    }

    /**
     * Whether the fine-location app op (op code 1) is allowed for this app; Bluetooth discovery
     * needs it even with the runtime permission granted. A failed lookup counts as allowed.
     */
    public final boolean isLocationAllowed(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Object mode = invokeCheckOp(appOpsManager, 1, Process.myUid(), context.getPackageName());
            return mode == null || ((Integer) mode).intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return true;
        }
    }
}
