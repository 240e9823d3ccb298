/*
 * Builds an ArraySchema from the full option list and returns it typed only as Schema. The
 * arraySchema and nullableArraySchema functions call it, the first with isNullable false and the
 * required options null, the second with isNullable true and the caller's values.
 */
@file:JvmName("ArraySchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Arguments go to the constructor by position, so their order must match it, since neighbouring
 * parameters of the same type, such as the String? codes, would still compile if swapped.
 */
fun <T : Any> arraySchemaImpl(
  elementsSchema: Schema<T>,
  isNullable: Boolean,
  initialValue: kotlin.Array<T>?,
  computedInitialValue: InitialValue<kotlin.Array<T>>?,
  computedValue: ComputedValue<kotlin.Array<T>>?,
  mismatchedComputedCode: String?,
  isClientOnly: Boolean?,
  isRequired: Boolean?,
  computedIsRequired: IsRequired?,
  isRequiredCode: String?,
  allowedValues: List<kotlin.Array<T>>?,
  computedAllowedValues: AllowedValues<kotlin.Array<T>>?,
  disallowedValueCode: String?,
  minSize: Int?,
  computedMinSize: Bound<Int>?,
  minSizeCode: String?,
  maxSize: Int?,
  computedMaxSize: Bound<Int>?,
  maxSizeCode: String?,
  validations: List<Validation<kotlin.Array<T>>>?,
  initialState: Map<String, Any?>?,
  extra: Map<String, Any?>?
): Schema<kotlin.Array<T>> =
  ArraySchema(
    elementsSchema, isNullable, initialValue, computedInitialValue, computedValue,
    mismatchedComputedCode, isClientOnly, isRequired, computedIsRequired, isRequiredCode,
    allowedValues, computedAllowedValues, disallowedValueCode, minSize, computedMinSize,
    minSizeCode, maxSize, computedMaxSize, maxSizeCode, validations, initialState, extra
  )
