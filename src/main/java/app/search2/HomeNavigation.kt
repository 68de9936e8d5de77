/*
 * Builds the navigation action to the home screen, passing the location id under the "locationId"
 * argument.
 */
package app.search2

import android.os.Bundle
import androidx.navigation.NavDirections
import app.inventory.navigation.ViewIds

class HomeNavigation {

    companion object {
        fun createHomeDestination(locationId: String): NavDirections {
            return Home(locationId)
        }
    }

    private data class Home(private val locationId: String) : NavDirections {

        override val actionId get() = ViewIds.action_home

        /**
         * A getter, so every read builds a fresh Bundle.
         */
        override val arguments get() = Bundle().apply {
            putString("locationId", locationId)
        }
    }
}
