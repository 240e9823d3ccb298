@file:JvmName("ArraySchemaKt")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Defines a schema for arrays.
 *
 * @param elementsSchema The schema for the array elements.
 */
fun <T : Any> arraySchema(
  elementsSchema: Schema<T>,
  initialValue: kotlin.Array<T>? = null,
  computedInitialValue: InitialValue<kotlin.Array<T>>? = null,
  computedValue: ComputedValue<kotlin.Array<T>>? = null,
  mismatchedComputedCode: String? = null,
  isClientOnly: Boolean? = null,
  allowedValues: List<kotlin.Array<T>>? = null,
  computedAllowedValues: AllowedValues<kotlin.Array<T>>? = null,
  disallowedValueCode: String? = null,
  minSize: Int? = null,
  computedMinSize: Bound<Int>? = null,
  minSizeCode: String? = null,
  maxSize: Int? = null,
  computedMaxSize: Bound<Int>? = null,
  maxSizeCode: String? = null,
  validations: List<Validation<kotlin.Array<T>>>? = null,
  initialState: Map<String, Any?>? = null,
  extra: Map<String, Any?>? = null
): Schema<kotlin.Array<T>> =
  arraySchemaImpl(
    elementsSchema, false, initialValue, computedInitialValue, computedValue,
    mismatchedComputedCode, isClientOnly, null, null, null, allowedValues, computedAllowedValues,
    disallowedValueCode, minSize, computedMinSize, minSizeCode, maxSize, computedMaxSize,
    maxSizeCode, validations, initialState, extra
  )

/**
 * Defines a nullable schema for arrays.
 *
 * @param elementsSchema The schema for the array elements.
 */
fun <T : Any> nullableArraySchema(
  elementsSchema: Schema<T>,
  initialValue: kotlin.Array<T>? = null,
  computedInitialValue: InitialValue<kotlin.Array<T>>? = null,
  computedValue: ComputedValue<kotlin.Array<T>>? = null,
  mismatchedComputedCode: String? = null,
  isClientOnly: Boolean? = null,
  isRequired: Boolean? = null,
  computedIsRequired: IsRequired? = null,
  isRequiredCode: String? = null,
  allowedValues: List<kotlin.Array<T>>? = null,
  computedAllowedValues: AllowedValues<kotlin.Array<T>>? = null,
  disallowedValueCode: String? = null,
  minSize: Int? = null,
  computedMinSize: Bound<Int>? = null,
  minSizeCode: String? = null,
  maxSize: Int? = null,
  computedMaxSize: Bound<Int>? = null,
  maxSizeCode: String? = null,
  validations: List<Validation<kotlin.Array<T>>>? = null,
  initialState: Map<String, Any?>? = null,
  extra: Map<String, Any?>? = null
): Schema<kotlin.Array<T>> =
  arraySchemaImpl(
    elementsSchema, true, initialValue, computedInitialValue, computedValue,
    mismatchedComputedCode, isClientOnly, isRequired, computedIsRequired, isRequiredCode,
    allowedValues, computedAllowedValues, disallowedValueCode, minSize, computedMinSize,
    minSizeCode, maxSize, computedMaxSize, maxSizeCode, validations, initialState, extra
  )
