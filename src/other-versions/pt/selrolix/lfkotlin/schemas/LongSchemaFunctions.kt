/*
 * Public entry points for Long fields that forward to longSchemaImpl. They differ only in the
 * nullability flag and in whether requiredness can be set. Java sees them as static methods of
 * LongSchemaKt.
 */
@file:JvmName("LongSchemaKt")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * Passes false for nullability and null for both isRequired and dynamicIsRequired. The cast to
 * Schema<Long> sets the static type callers receive.
 */
fun longSchema(
        initialValue: Long? = null,
        computedValue: ComputedValue<Long?>? = null,
        isClientOnly: Boolean? = null,
        allowedValues: List<Long?>? = null,
        min: Long? = null,
        max: Long? = null,
        validations: List<Validation<Long?>>? = null,
        initialState: Map<String?, Any?>? = null,
        extra: Map<String?, Any?>? = null
) = longSchemaImpl(false, initialValue, computedValue, isClientOnly, null, null, allowedValues,
		min, max, validations, initialState, extra) as Schema<Long>

/**
 * Passes true and forwards isRequired and dynamicIsRequired. The result keeps longSchemaImpl's
 * return type, with no cast.
 */
fun nullableLongSchema(
        initialValue: Long? = null,
        computedValue: ComputedValue<Long?>? = null,
        isClientOnly: Boolean? = null,
        isRequired: Boolean? = null,
        dynamicIsRequired: DynamicIsRequired? = null,
        allowedValues: List<Long?>? = null,
        min: Long? = null,
        max: Long? = null,
        validations: List<Validation<Long?>>? = null,
        initialState: Map<String?, Any?>? = null,
        extra: Map<String?, Any?>? = null
) = longSchemaImpl(true, initialValue, computedValue, isClientOnly, isRequired, dynamicIsRequired,
		allowedValues, min, max, validations, initialState, extra)
