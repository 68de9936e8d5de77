/*
 * Supplies a device identifier by reading the ANDROID_ID value from secure settings through the
 * application's content resolver.
 */
package app.device

import android.app.Application
import android.provider.Settings
import javax.inject.Inject

/**
 * Android specific implementation
 */
class AndroidIdProvider @Inject constructor(
        private val context: Application
) : DeviceIdProvider {
    override fun deviceId(): String {
        val secure = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return secure
    }
}
