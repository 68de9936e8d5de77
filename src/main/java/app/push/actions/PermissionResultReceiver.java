package app.push.actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonException;

import em.b_2;
import em.e_2;

import zl.h_2;

/**
 * Result receiver for permission requests.
 */
public abstract class PermissionResultReceiver extends ResultReceiver {

    /**
     * Callback called when a permission result is received.
     *
     * @param permission   The requested permission.
     * @param startingStatus The starting status of the permission.
     * @param endingStatus   The ending status of the permission.
     */
    public abstract void onPermissionChanged(b_2 permission, e_2 startingStatus, e_2 endingStatus);

    /**
     * PermissionResultReceiver constructor.
     *
     * @param handler The handler to receive the callback.
     */
    public PermissionResultReceiver(Handler handler) {
        super(handler);
    }

    /**
     * Final so subclasses react only through onPermissionChanged. All three values are parsed
     * before the callback, so any parse failure is logged and the callback is skipped entirely.
     */
    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        try {
            onPermissionChanged(parsePermission(resultData, "permission"),
                    parsePermissionStatus(resultData, "before"),
                    parsePermissionStatus(resultData, "after"));
        } catch (JsonException e) {
            UALog.e(e, "Failed to parse result");
        }
    }

    /**
     * The key must match the sender's bundle; parse errors propagate as JsonException.
     */
    public static b_2 parsePermission(Bundle bundle, String permissionKey) throws JsonException {
        return b_2.e(h_2.F(bundle.getString(permissionKey)));
    }

    /**
     * Reads the "before" and "after" keys through the same path; errors propagate to
     * onReceiveResult.
     */
    public static e_2 parsePermissionStatus(Bundle bundle, String statusKey) throws JsonException {
        return e_2.e(h_2.F(bundle.getString(statusKey)));
    }
}
