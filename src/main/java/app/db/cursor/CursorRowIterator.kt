/*
 * Advances the cursor one row per next call and returns each row as an array; the cursor's own
 * position holds all iteration state.
 */
package app.db.cursor

import android.database.Cursor
import org.jetbrains.anko.db.b

class CursorRowIterator(val cursor: Cursor) : Iterator<Array<Any?>>{
    override fun hasNext(): Boolean {
        return cursor.position < cursor.count - 1
    }

    override fun next(): Array<Any?> {
        cursor.moveToNext()
        return cursor.b()
    }
}
