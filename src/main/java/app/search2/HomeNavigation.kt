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

    /**
     * Private, so a Home destination can only be built through createHomeDestination.
     */
    private data class Home(private val locationId: String) : NavDirections {

        override fun getActionId() = ViewIds.action_home

        override fun getArguments() = Bundle().apply {
            // The receiving destination must read this same "locationId" key.
            putString("locationId", locationId)
        }
    }
}
