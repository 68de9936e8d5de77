package app.util.error

import android.os.Build
import platform.PlatformSupport

open class SuppressedExceptionAdder : PlatformSupport() {
    override fun add(cause: Throwable, exception: Throwable) {
        // addSuppressed is only called from KitKat up; older levels use the base behaviour.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.add(cause, exception)
        }
    }

    // SDK level read via reflection; null when it cannot be read or is not positive.
    private object SdkVersion {
        val sdkInt: Int? = kotlin.runCatching {
            // Any reflection failure is caught and becomes null instead of throwing.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }
            .getOrNull()
            ?.takeIf { it > 0 }
    }

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(level: Int): Boolean = SdkVersion.sdkInt?.let { it >= level } ?: true
}
