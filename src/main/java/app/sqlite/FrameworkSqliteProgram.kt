/*
 * Adapts a platform SQLiteProgram to SupportSQLiteProgram by forwarding each bind, clear and close
 * call to the wrapped program unchanged. The class is open so statement wrappers can inherit these
 * bindings.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * A wrapper around [SQLiteProgram].
 */
open class FrameworkSqliteProgram(private val delegate: SQLiteProgram) :
  SupportSQLiteProgram {
  /**
   * Parameter indices are 1-based, as in SQLite, and a later bind to the same index replaces the
   * earlier value.
   */
  override fun bindBlob(index: Int, value: ByteArray) {
    delegate.bindBlob(index, value)
  }

  override fun bindString(index: Int, value: String) {
    delegate.bindString(index, value)
  }

  override fun bindLong(index: Int, value: Long) {
    delegate.bindLong(index, value)
  }

  override fun bindNull(index: Int) {
    delegate.bindNull(index)
  }

  override fun bindDouble(index: Int, value: Double) {
    delegate.bindDouble(index, value)
  }

  override fun clearBindings() {
    delegate.clearBindings()
  }

  override fun close() {
    delegate.close()
  }
}
