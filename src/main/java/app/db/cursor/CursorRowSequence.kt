/*
 * Exposes a cursor as a sequence of row arrays; every iterator shares that cursor's position.
 */
package app.db.cursor

import android.database.Cursor

class CursorRowSequence (val cursor: Cursor) : Sequence<Array<Any?>> {
    override fun iterator(): kotlin.collections.Iterator<Array<Any?>> {
        return CursorRowIterator(cursor)
    }
}
