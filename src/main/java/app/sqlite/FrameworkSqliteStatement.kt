/*
 * Exposes a platform SQLiteStatement as a SupportSQLiteStatement: binding is inherited from
 * FrameworkSqliteProgram, which wraps this same statement, while the execution calls below forward
 * directly to it.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A wrapper around [android.database.sqlite.SQLiteStatement].
 */
class FrameworkSqliteStatement(private val statement: SQLiteStatement) :
  FrameworkSqliteProgram(statement), SupportSQLiteStatement {
  override fun executeUpdateDelete() = statement.executeUpdateDelete()

  /**
   * Returns the new row ID, or -1 if the insert failed.
   */
  override fun executeInsert() = statement.executeInsert()

  override fun execute() = statement.execute()

  override fun simpleQueryForLong() = statement.simpleQueryForLong()

  override fun simpleQueryForString(): String? = statement.simpleQueryForString()
}
