/*
 * Turns each one-column row into a value, passing the cell through mapper when it is set; rows
 * with any other column count raise SQLiteException.
 */
package app.db.cursor

import android.database.sqlite.SQLiteException
import org.jetbrains.anko.db.RowParser

class SingleColumnRowParser<R, T>(val mapper: ((R) -> T)? = null) : RowParser<T> {
    override fun parseRow(columns: Array<Any?>): T {
        return if (columns.size == 1) {
            if (mapper != null) mapper.invoke(columns[0] as R)
            else columns[0] as T
        } else throw SQLiteException("Invalid row: row for SingleColumnParser must contain exactly one column")
    }
}
