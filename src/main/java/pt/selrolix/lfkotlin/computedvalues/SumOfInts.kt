package pt.selrolix.lfkotlin.computedvalues

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.Context

/**
 * Computes the sum of a [selector] on each item of an array of type T.
 *
 * @see sumOfInts
 */
open class SumOfInts<T>(
    private val dependencyPath: String,
    private val selector: (T) -> Int?
) : ComputedValue<Int> {
    /**
     * Throws if the dependency value is not an array, including when it is null.
     */
    override fun Context.compute(): Int {
        var sum = 0
        @Suppress("UNCHECKED_CAST")
        (get(dependencyPath) as Array<*>).forEach {
            // A null selector result counts as zero; Int addition wraps on overflow without an
            // error.
            sum += selector(it as T) ?: 0
        }
        return sum
    }
}
