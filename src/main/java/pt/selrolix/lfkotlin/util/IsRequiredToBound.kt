/*
 * Turns a required-condition into a bound that carries a fixed value; only synchronous conditions
 * are accepted.
 */
package pt.selrolix.lfkotlin.util

import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.SyncIsRequired

fun <T> isRequiredToBound(isRequired: IsRequired, boundValue: T): Bound<T> {
    if (isRequired is SyncIsRequired) {
        return IsRequiredBound(isRequired, boundValue)
    } else {
        // Any other implementation fails here, at conversion time.
        throw IllegalStateException("Unsupported `IsRequired` implementation")
    }
}
