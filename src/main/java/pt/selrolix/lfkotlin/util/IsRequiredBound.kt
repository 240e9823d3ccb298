/*
 * Turns a synchronous required-condition into a bound that yields one fixed value, and only while
 * that condition holds in the given context.
 */
package pt.selrolix.lfkotlin.util

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.SyncBound
import pt.selrolix.lfkotlin.SyncIsRequired

internal class IsRequiredBound<T>(private val isRequired: SyncIsRequired, private val boundValue: T):
                                                                                                        SyncBound<T> {
    /**
     * Running in the scope of isRequired lets its context check be called here; a false result
     * returns null instead of the value.
     */
    override fun Context.bound(): T? =
                                                                        isRequired.run { if (isRequired()) boundValue else null }
}
