/*
 * Constructs the Long NumberSchema used by both public long builders. Any bound given neither as a
 * fixed nor as a computed value defaults to a library limit. The JvmName annotation makes
 * LongSchemas the JVM class holding this file's functions.
 */
@file:JvmName("LongSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.LF_LONG_MAX_VALUE
import pt.selrolix.lfkotlin.LF_LONG_MIN_VALUE
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * The defaults come from LF_LONG_MIN_VALUE and LF_LONG_MAX_VALUE, not Long.MIN_VALUE and
 * Long.MAX_VALUE. They apply only when both the fixed and computed forms of a bound are null. For
 * example, max=100 passes 100; max=null with a computedMax passes null plus that Bound; both null
 * passes LF_LONG_MAX_VALUE.
 */
@Suppress("UNCHECKED_CAST")
internal fun longSchemaImpl(
    isNullable: Boolean,
    initialValue: Long?,
    computedInitialValue: InitialValue<Long>?,
    computedValue: ComputedValue<Long>?,
    mismatchedComputedCode: String?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    computedIsRequired: IsRequired?,
    isRequiredCode: String?,
    allowedValues: List<Long>?,
    computedAllowedValues: AllowedValues<Long>?,
    disallowedValueCode: String?,
    min: Long?,
    computedMin: Bound<Long>?,
    minCode: String?,
    max: Long?,
    computedMax: Bound<Long>?,
    maxCode: String?,
    validations: List<Validation<Long>>?,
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
    if (min == null && computedMin == null) LF_LONG_MIN_VALUE else min,
    computedMin,
    minCode,
    if (max == null && computedMax == null) LF_LONG_MAX_VALUE else max,
    computedMax,
    maxCode,
    validations,
    initialState,
    extra
) as Schema<Long?>
