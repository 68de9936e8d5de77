/*
 * Keeps the given PackageManager in a final field as the system source behind PackageInfoSource;
 * it declares no methods of its own.
 */
package app.lifecycle;

import android.content.pm.PackageManager;

import packageinfo.PackageInfoSource;

/**
 * Installed packages' information from the system's PackageManager.
 */
public final class PackageInfoSourceImpl implements PackageInfoSource {

    private final PackageManager packageManager;

    public PackageInfoSourceImpl(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
