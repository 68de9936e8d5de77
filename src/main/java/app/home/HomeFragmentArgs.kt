/*
 * Rebuilds the home screen's navigation arguments from a Bundle, requiring a non-null locationId
 * string and throwing IllegalArgumentException otherwise.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(val locationId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            // A missing key and an explicit null value are rejected separately, so the message
            // tells which case occurred.
            if (!bundle.containsKey("locationId")) {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val locationId = bundle.getString("locationId")
                ?: throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
            return HomeFragmentArgs(locationId)
        }
    }
}
