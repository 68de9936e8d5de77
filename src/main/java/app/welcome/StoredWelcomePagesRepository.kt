/*
 * Serves one welcome page built from resources, shown until the member continues: onContinue sets
 * a preference flag and shouldShowWelcomePages returns its negation, so the page stays hidden
 * across launches once the flag is set.
 */
package app.welcome

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import app.prompt.AnalyticsEvent
import com.rallazo3.R
import repository.WelcomePagesRepository
import javax.inject.Inject

/**
 * The welcome page a member is shown after signing in, until they go past it; that is kept in the
 * preferences.
 */
class StoredWelcomePagesRepository @Inject constructor(
    private val context: Application,
    private val sharedPreferences: SharedPreferences
) : WelcomePagesRepository {

    override fun getPages(): List<WelcomeModel> = listOf(
        WelcomeModel(
            context.getString(R.string.welcome_page_title),
            context.getString(R.string.welcome_page_subtitle),
            R.drawable.welcome_page_image,
            PageViewed
        )
    )

    override fun onContinue() {
        // edit applies without committing, so the write reaches memory at once and a following
        // read already sees true.
        sharedPreferences.edit { putBoolean(KEY_CONTINUED, true) }
    }

    /**
     * With no key stored yet this reads false, so the page shows.
     */
    override fun shouldShowWelcomePages(): Boolean = !sharedPreferences.getBoolean(KEY_CONTINUED, false)

    private object PageViewed : AnalyticsEvent() {
        override val eventName: String get() = "welcome_page_viewed"
    }

    private companion object {
        const val KEY_CONTINUED = "welcome_pages_continued"
    }
}
