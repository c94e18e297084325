/*
 * Holds one modifier string, which SqlTypeImpl.plus appends to a type's rendered text.
 */
package app.db.cursor

import org.jetbrains.anko.db.SqlTypeModifier

open class SqlTypeModifierImpl(override val modifier: String) : SqlTypeModifier
