/*
 * Defines the schema for Kotlin arrays, keeping each constructor option as an overriding property
 * and passing the element schema and the size bounds with their codes and computed forms to
 * CollectionSchema. The class adds two behaviours of its own: the size of a value is the array's
 * length, and two values are equal when their elements match one by one under the element schema.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Schema type for arrays.
 */
class ArraySchema<T>(
  elementsSchema: Schema<T>,
  override val isNullable: Boolean,
  override val initialValue: kotlin.Array<T>?,
  override val computedInitialValue: InitialValue<kotlin.Array<T>>?,
  override val computedValue: ComputedValue<kotlin.Array<T>>?,
  override val mismatchedComputedCode: String?,
  override val isClientOnly: Boolean?,
  override val isRequired: Boolean?,
  override val computedIsRequired: IsRequired?,
  override val isRequiredCode: String?,
  override val allowedValues: List<kotlin.Array<T>>?,
  override val computedAllowedValues: AllowedValues<kotlin.Array<T>>?,
  override val disallowedValueCode: String?,
  minSize: Int?,
  computedMinSize: Bound<Int>?,
  minSizeCode: String?,
  maxSize: Int?,
  computedMaxSize: Bound<Int>?,
  maxSizeCode: String?,
  validations: List<Validation<kotlin.Array<T>>>?,
  override val initialState: Map<String, Any?>?,
  override val extra: Map<String, Any?>?
) : CollectionSchema<kotlin.Array<T>>(
    elementsSchema, minSize, minSizeCode, computedMinSize, maxSize,
    computedMaxSize, maxSizeCode
  ) {
  /**
   * The parameter accepts validations written for supertypes, such as Validation<Any>, as
   * Validation is contravariant.
   */
  override val validations: List<Validation<kotlin.Array<T>>>? = validations

  /**
   * An empty array gives 0.
   */
  override fun size(value: kotlin.Array<T>): Int = value.size

  /**
   * Arrays are compared by content through the element schema rather than by reference, so nested
   * arrays compare deeply.
   */
  override fun valuesAreEqual(value1: kotlin.Array<T>?, value2: kotlin.Array<T>?): Boolean {
    // Two nulls are equal, and a null against a non-null array is never equal.
    if (value1 == null || value2 == null) return value1 == value2
    // Sizes are checked first so value2[it.index] stays in range, and all stops at the first
    // mismatch, so [1, 2] against [1, 3] fails at index 1.
    @Suppress("UNCHECKED_CAST")
    return size(value1) == size(value2) &&
      value1.withIndex().all {
        (elementsSchema as Schema<T>).valuesAreEqual(it.value, value2[it.index])
      }
  }
}
