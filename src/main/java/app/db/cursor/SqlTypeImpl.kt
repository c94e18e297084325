/*
 * Builds column type text: plus returns a new instance with modifiers joined by spaces, so INTEGER
 * plus PRIMARY KEY renders "INTEGER PRIMARY KEY".
 */
package app.db.cursor

import org.jetbrains.anko.db.SqlType
import org.jetbrains.anko.db.SqlTypeModifier

open class SqlTypeImpl(override val name: String, val modifier: String? = null) : SqlType  {

    override fun plus(m: SqlTypeModifier): SqlType {
        return SqlTypeImpl(name, if(modifier == null) m.modifier else modifier + " " + m.modifier)
    }

    override fun render(): String {
        return if(modifier == null) name else name + " " + modifier
    }
}
