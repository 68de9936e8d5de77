/*
 * Persists three values in a key-value store that track a card-on-file update dialog: whether it
 * was shown, when it was shown, and whether the user profile API was called afterwards.
 * markDialogShown sets the shown flag, resets the profile flag and records the current time. A
 * later profile refresh calls markProfileApiCalledIfDialogShown, and clearDialogState removes all
 * three keys.
 */
package app.usecase

import storage.KeyValueStore
import javax.inject.Inject

class CardOnFileUpdateDialogStorage @Inject constructor(private val keyValueStore: KeyValueStore) : ClearCardOnFileUpdateDialogUseCase {

    fun markDialogShown() {
        keyValueStore.putBoolean(DIALOG_SHOWN_FOR_CARD_ON_FILE_UPDATE, true)
        // Reset here so that only a profile call made after this showing counts.
        keyValueStore.putBoolean(USER_PROFILE_CALLED_AFTER_DIALOG_SHOWN, false)
        saveDialogShownTime()
    }

    fun markProfileApiCalledIfDialogShown() {
        // With no recorded showing the call is ignored, so the profile flag is never set on its
        // own.
        if (isDialogShownForCardOnFileUpdate()) {
            keyValueStore.putBoolean(USER_PROFILE_CALLED_AFTER_DIALOG_SHOWN, true)
        }
    }

    override fun clearDialogState() {
        keyValueStore.remove(DIALOG_SHOWN_FOR_CARD_ON_FILE_UPDATE)
        keyValueStore.remove(KEY_DIALOG_SHOWN_TIME)
        keyValueStore.remove(USER_PROFILE_CALLED_AFTER_DIALOG_SHOWN)
    }

    private fun saveDialogShownTime() {
        keyValueStore.putLong(KEY_DIALOG_SHOWN_TIME, System.currentTimeMillis())
    }

    /**
     * Returns 0 when no time has been saved, including after clearDialogState.
     */
    fun getDialogShownTime(): Long {
        return keyValueStore.getLong(KEY_DIALOG_SHOWN_TIME, 0L)
    }

    fun isDialogShownForCardOnFileUpdate(): Boolean {
        return keyValueStore.getBoolean(DIALOG_SHOWN_FOR_CARD_ON_FILE_UPDATE, false)
    }

    fun isProfileApiCalledAfterDialogShown(): Boolean {
        return keyValueStore.getBoolean(USER_PROFILE_CALLED_AFTER_DIALOG_SHOWN, false)
    }

    companion object {
        private const val DIALOG_SHOWN_FOR_CARD_ON_FILE_UPDATE = "dialog_shown_for_card_on_file_update"
        private const val KEY_DIALOG_SHOWN_TIME = "dialog_shown_time"
        private const val USER_PROFILE_CALLED_AFTER_DIALOG_SHOWN = "user_profile_api_called_after_dialog_shown"
    }
}
