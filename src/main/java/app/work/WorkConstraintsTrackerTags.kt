/*
 * Exposes one log tag, built with WorkManager's Logger.tagWithPrefix, for WorkConstraintsTracker
 * messages.
 */
@file:JvmName("WorkConstraintsTrackerTags")

package app.work

import androidx.work.Logger

val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
