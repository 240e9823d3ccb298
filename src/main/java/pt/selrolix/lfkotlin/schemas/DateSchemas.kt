/*
 * Builds DateSchema instances for the public dateSchema and nullableDateSchema factories, which
 * pass their options here by position. The annotation names this file's JVM class so that it stays
 * distinct from the DateSchemaKt class used by those factories in the same package.
 */
@file:JvmName("DateSchemas")

package pt.selrolix.lfkotlin.schemas

import java.time.Instant

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Arguments reach the DateSchema constructor by position, so their order must match it exactly.
 * Several neighbours share a type, such as minDateCode and maxDateCode, so a swap would still
 * compile.
 */
internal fun dateSchemaImpl(
  isNullable: Boolean,
  initialValue: Instant?,
  computedInitialValue: InitialValue<Instant>?,
  computedValue: ComputedValue<Instant>?,
  mismatchedComputedCode: String?,
  isClientOnly: Boolean?,
  isRequired: Boolean?,
  computedIsRequired: IsRequired?,
  isRequiredCode: String?,
  allowedValues: List<Instant>?,
  computedAllowedValues: AllowedValues<Instant>?,
  disallowedValueCode: String?,
  minDate: Instant?,
  computedMinDate: Bound<Instant>?,
  minDateCode: String?,
  maxDate: Instant?,
  computedMaxDate: Bound<Instant>?,
  maxDateCode: String?,
  validations: List<Validation<Instant>>?,
  initialState: Map<String, Any>?,
  extra: Map<String, Any>?
): Schema<Instant> = DateSchema(
    isNullable,
    initialValue,
    computedInitialValue,
    computedValue,
    mismatchedComputedCode,
    isClientOnly,
    isRequired,
    computedIsRequired,
    isRequiredCode,
    allowedValues,
    computedAllowedValues,
    disallowedValueCode,
    minDate,
    computedMinDate,
    minDateCode,
    maxDate,
    computedMaxDate,
    maxDateCode,
    validations,
    initialState,
    extra
)
