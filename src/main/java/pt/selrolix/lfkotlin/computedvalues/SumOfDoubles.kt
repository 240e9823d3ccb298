package pt.selrolix.lfkotlin.computedvalues

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.Context

/**
 * Computes the sum of a [selector] on each item of an array of type T.
 *
 * @see sumOfDoubles
 */
open class SumOfDoubles<T>(
    private val dependencyPath: String,
    private val selector: (T) -> Double?
) : ComputedValue<Double> {
    /**
     * Throws if the dependency value is not an array, including when it is null.
     */
    override fun Context.compute(): Double {
        var sum = 0.0
        @Suppress("UNCHECKED_CAST")
        (get(dependencyPath) as Array<*>).forEach {
            // A null selector result counts as zero, so an empty array sums to 0.0.
            sum += selector(it as T) ?: 0.0
        }
        return sum
    }
}
