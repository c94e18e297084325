/*
 * Advances the cursor one row per next call and returns each row as a map; the cursor's own
 * position holds all iteration state.
 */
package app.db.cursor

import android.database.Cursor
import org.jetbrains.anko.db.c

class CursorMapIterator(val cursor: Cursor) : Iterator<Map<String, Any?>>{
    override fun hasNext(): Boolean {
        return cursor.position < cursor.count - 1
    }

    override fun next(): Map<String, Any?> {
        cursor.moveToNext()
        return cursor.c()
    }
}
