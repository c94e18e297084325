// Stand-in for Anko 0.10.8 (anko-sqlite types), which no registry here serves. Only the types
// app/db/cursor names, and the two cursor readers it imports by their obfuscated names b and c.
package org.jetbrains.anko.db

import android.database.Cursor

interface RowParser<T> {
    fun parseRow(columns: Array<Any?>): T
}

interface SqlType {
    val name: String
    operator fun plus(m: SqlTypeModifier): SqlType
    fun render(): String
}

interface SqlTypeModifier {
    val modifier: String
}

private fun Cursor.value(i: Int): Any? = when (getType(i)) {
    Cursor.FIELD_TYPE_INTEGER -> getLong(i)
    Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
    Cursor.FIELD_TYPE_STRING -> getString(i)
    Cursor.FIELD_TYPE_BLOB -> getBlob(i)
    else -> null
}

/** The current row's values, by column index. */
fun Cursor.b(): Array<Any?> = Array(columnCount) { value(it) }

/** The current row's values, by column name. */
fun Cursor.c(): Map<String, Any?> = (0 until columnCount).associate { getColumnName(it) to value(it) }
