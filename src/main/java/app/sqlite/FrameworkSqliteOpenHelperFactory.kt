package app.sqlite

import sqlitedb.OpenHelper

/**
 * Creates [OfferCodeDisplayModel] instances from an [OpenHelper.Configuration].
 */
class FrameworkSqliteOpenHelperFactory : OpenHelper.Factory {
  override fun create(configuration: OpenHelper.Configuration): OpenHelper {
    // Arguments are passed by position, so their order must match the constructor's parameter
    // order.
    return OfferCodeDisplayModel(
      configuration.context,
      configuration.name,
      configuration.callback,
      configuration.useNoBackupDirectory,
      configuration.allowDataLossOnRecovery
    )
  }
}
