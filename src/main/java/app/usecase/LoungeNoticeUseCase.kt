/*
 * Decides whether the lounge-alternatives notice shows, and re-evaluates on each subscription to
 * the Single from isNoticeVisible(). It shows only when there is a profile, the notice has not
 * been dismissed, the profile has excluded lounges, membership was created before the configured
 * deadline, and the current time is still before a date read from Text.lazyInstance.
 */
package app.usecase

import app.inventory.Text
import app.profile4.Profile
import io.reactivex.Single
import storage.ProfileSecureStorage
import datastore.LoungeAlternativesNoticeStorage
import app.version.DateUtils
import java.util.Date

class LoungeNoticeUseCase(
  private val loungeAlternativesNoticeStorage: LoungeAlternativesNoticeStorage,
  private val profileProvider: ProfileSecureStorage,
  private val noticeMembershipCreationDeadline: String
) {
  private val isBeforeDeadline: Boolean
    get() {
      val specialCardsExcludedNoticeDeadline = parseDeadline()
      val profile = profile
      // A missing profile, or a creation date that fails the seconds-precision GMT pattern, makes
      // this false.
      val membershipCreationDate = DateUtils.parseInZone(profile?.membershipCreationDate, "yyyy-MM-dd'T'HH:mm:ss", "GMT")
          ?: return false
      return membershipCreationDate.before(specialCardsExcludedNoticeDeadline)
    }

  private val isBeforeStoredDate: Boolean
    get() {
      val specialCardsExcludedNoticeDate = parseStoredDate()
      return Date().before(specialCardsExcludedNoticeDate)
    }

  /**
   * Each access reads ProfileSecureStorage again, so the getters copy the value into a local
   * before checking and using it.
   */
  private val profile: Profile?
    get() = profileProvider.profile()

  /**
   * The checks stop at the first false, so date parsing runs only after the profile, dismissal and
   * alternatives checks pass.
   */
  private val isNoticeVisible: Boolean
    get() = (profile != null
        && !loungeAlternativesNoticeStorage.isNoticeDismissed()
        && hasAlternatives
        && isBeforeDeadline
        && isBeforeStoredDate)

  private val hasAlternatives: Boolean
    get() {
      val profile = profile
      return profile?.excludedLounges != null && !profile.excludedLounges.isNullOrEmpty()
    }

  fun isNoticeVisible(): Single<Boolean> {
    return Single.fromCallable { isNoticeVisible }
  }

  private fun parseStoredDate(): Date {
    val dateString = Text.lazyInstance.get() ?: ""
    val date = DateUtils.parseInZone(dateString, "yyyy-MM-dd'T'HH:mm:ss", "GMT")
    // The seconds pattern is tried first, then the minutes pattern with a literal Z. If both fail,
    // Date(0) is returned, which makes isBeforeStoredDate false and hides the notice.
    return date ?: DateUtils.parseInZone(dateString, "yyyy-MM-dd'T'HH:mm'Z'", "GMT") ?: Date(0)
  }

  private fun parseDeadline(): Date {
    val date = DateUtils.parseInZone(noticeMembershipCreationDeadline, "yyyy-MM-dd'T'HH:mm'Z'", "GMT")
    return date ?: DateUtils.parseInZone(noticeMembershipCreationDeadline, "yyyy-MM-dd'T'HH:mm:ss", "GMT")
  }
}
