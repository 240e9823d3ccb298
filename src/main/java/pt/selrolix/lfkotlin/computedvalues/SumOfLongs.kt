package pt.selrolix.lfkotlin.computedvalues

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.toLfLong

/**
 * Computes the sum of a [selector] on each item of an array of type T.
 *
 * @see sumOfLongs
 */
open class SumOfLongs<T>(
    private val dependencyPath: String,
    private val selector: (T) -> Long?
) : ComputedValue<Long> {
    /**
     * Throws if the dependency value is not an array, including when it is null.
     */
    override fun Context.compute(): Long {
        var sum = 0L
        @Suppress("UNCHECKED_CAST")
        (get(dependencyPath) as Array<*>).forEach {
            // A null selector result counts as zero; Long addition wraps on overflow without an
            // error.
            sum += selector(it as T) ?: 0L
        }
        // The total is converted with toLfLong before it is returned.
        return sum.toLfLong()
    }
}
