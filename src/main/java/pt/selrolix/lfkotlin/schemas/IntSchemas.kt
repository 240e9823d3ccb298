/*
 * Builds the integer NumberSchema shared by both public int builders, filling in the full Int
 * range for any bound set neither as a fixed value nor as a computed one. The file-level JvmName
 * makes IntSchemas the JVM class that holds this file's top-level functions.
 */
@file:JvmName("IntSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * A bound is replaced only when both its fixed and computed forms are null. With min=null and
 * computedMin=null, Int.MIN_VALUE is passed; with min=5, 5 is passed; with min=null and a
 * computedMin set, null is passed alongside that Bound. The result is cast to Schema<Int?> so both
 * callers share one return type.
 */
@Suppress("UNCHECKED_CAST")
internal fun intSchemaImpl(
    isNullable: Boolean,
    initialValue: Int?,
    computedInitialValue: InitialValue<Int>?,
    computedValue: ComputedValue<Int>?,
    mismatchedComputedCode: String?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    computedIsRequired: IsRequired?,
    isRequiredCode: String?,
    allowedValues: List<Int>?,
    computedAllowedValues: AllowedValues<Int>?,
    disallowedValueCode: String?,
    min: Int?,
    computedMin: Bound<Int>?,
    minCode: String?,
    max: Int?,
    computedMax: Bound<Int>?,
    maxCode: String?,
    validations: List<Validation<Int>>?,
    initialState: Map<String, Any>?,
    extra: Map<String, Any>?
) = NumberSchema(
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
    if (min == null && computedMin == null) Int.MIN_VALUE else min,
    computedMin,
    minCode,
    if (max == null && computedMax == null) Int.MAX_VALUE else max,
    computedMax,
    maxCode,
    validations,
    initialState,
    extra
) as Schema<Int?>
