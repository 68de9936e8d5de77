/*
 * Implements the support-library helper factory by building a FrameworkSQLiteOpenHelper, so
 * callers using the support interfaces get a helper backed by platform SQLite.
 */
package app.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

/**
 * Creates [FrameworkSQLiteOpenHelper] instances from an [SupportSQLiteOpenHelper.Configuration].
 */
class FrameworkSqliteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    // Each configuration field is passed through unchanged, and each call builds a new helper
    // instead of reusing one.
    return FrameworkSQLiteOpenHelper(
      configuration.context,
      configuration.name,
      configuration.callback,
      configuration.useNoBackupDirectory,
      configuration.allowDataLossOnRecovery
    )
  }
}
