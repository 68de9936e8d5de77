package app.push.actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonException;

import com.urbanairship.json.JsonValue;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionStatus;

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
    public abstract void onPermissionChanged(Permission permission, PermissionStatus startingStatus, PermissionStatus endingStatus);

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
    public static Permission parsePermission(Bundle bundle, String permissionKey) throws JsonException {
        return Permission.fromJson(JsonValue.parseString(bundle.getString(permissionKey)));
    }

    /**
     * Reads the "before" and "after" keys through the same path; errors propagate to
     * onReceiveResult.
     */
    public static PermissionStatus parsePermissionStatus(Bundle bundle, String statusKey) throws JsonException {
        return PermissionStatus.fromJson(JsonValue.parseString(bundle.getString(statusKey)));
    }
}
