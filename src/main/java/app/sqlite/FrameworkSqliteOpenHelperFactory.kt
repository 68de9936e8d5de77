package app.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

/**
 * Creates [FrameworkSQLiteOpenHelper] instances from an [OpenHelper.Configuration].
 */
class FrameworkSqliteOpenHelperFactory : OpenHelper.Factory {
  override fun create(configuration: OpenHelper.Configuration): OpenHelper {
    // Arguments are passed by position, so their order must match the constructor's parameter
    // order.
    return FrameworkSQLiteOpenHelper(
      configuration.context,
      configuration.name,
      configuration.callback,
      configuration.useNoBackupDirectory,
      configuration.allowDataLossOnRecovery
    )
  }
}
