/*
 * Exposes a cursor as a sequence of row maps; every iterator shares that cursor's position.
 */
package app.db.cursor

import android.database.Cursor

class CursorMapSequence (val cursor: Cursor) : Sequence<Map<String, Any?>> {
    override fun iterator(): Iterator<Map<String, Any?>> {
        return CursorMapIterator(cursor)
    }
}
