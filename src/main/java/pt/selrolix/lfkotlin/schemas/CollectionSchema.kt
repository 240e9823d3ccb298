/*
 * Base for schemas of collection-like values, holding the element schema and the fixed or computed
 * size bounds. Subclasses supply size to report a value's element count.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.Schema

abstract class CollectionSchema<T>(
    val elementsSchema: Schema<*>,
    val minSize: Int?,
    val minSizeCode: String?,
    val computedMinSize: Bound<Int>?,
    val maxSize: Int?,
    val computedMaxSize: Bound<Int>?,
    val maxSizeCode: String?
) : Schema<T> {
    abstract fun size(value: T): Int
}
