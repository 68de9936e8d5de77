package app.airship

import android.app.Application
import app.deeplink.StringConsumer
import app.inventory.Listener
import com.urbanairship.UAirship
import storage.KeyValueStore

/**
 * The app's side of push notifications: sign-in hands over the member's contact subscriber key
 * (AbstractUserRepository) and logout clears it (LogOutUseCase); a push's deep link goes to the
 * deep-link handler. No push service can be had here, so no push arrives.
 */
class AirshipManager(
    private val application: Application,
    private val deeplinkNavigator: StringConsumer,
    private val keyValueStore: KeyValueStore
) : Listener {

    init {
        UAirship.shared().setDeepLinkListener { deepLink ->
            deeplinkNavigator.accept(deepLink)
            true
        }
    }

    override fun onMessage(message: String?) {
        keyValueStore.putString(KEY_CONTACT_SUBSCRIBER, message)
    }

    override fun onShow() {
        keyValueStore.remove(KEY_CONTACT_SUBSCRIBER)
    }

    override fun onDismiss() {
        // Nothing calls it.
    }

    private companion object {
        const val KEY_CONTACT_SUBSCRIBER = "KEY_PUSH_CONTACT_SUBSCRIBER"
    }
}
