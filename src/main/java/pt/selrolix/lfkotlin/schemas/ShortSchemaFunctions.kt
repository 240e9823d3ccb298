/*
 * Public entry points for Short fields that both forward to shortSchemaImpl. They differ only in
 * the nullability flag and in whether requiredness can be set. The JvmName annotation exposes them
 * to Java as static methods of ShortSchemaKt.
 */
@file:JvmName("ShortSchemaKt")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Passes false for nullability and null for both isRequired and dynamicIsRequired. The cast
 * narrows Schema<Short?> to Schema<Short> only statically, since generics are erased.
 */
fun shortSchema(
        initialValue: Short? = null,
        computedValue: ComputedValue<Short>? = null,
        isClientOnly: Boolean? = null,
        allowedValues: List<Short>? = null,
        min: Short? = null,
        max: Short? = null,
        validations: List<Validation<Short?>>? = null,
        initialState: Map<String, Any?>? = null,
        extra: Map<String, Any?>? = null
) = shortSchemaImpl(false, initialValue, computedValue, isClientOnly, null,
		null, allowedValues, min, max, validations, initialState, extra) as Schema<Short>

/**
 * Passes true, forwards both requiredness settings and returns the Schema<Short?> without a cast.
 */
fun nullableShortSchema(
        initialValue: Short? = null,
        computedValue: ComputedValue<Short>? = null,
        isClientOnly: Boolean? = null,
        isRequired: Boolean? = null,
        dynamicIsRequired: IsRequired? = null,
        allowedValues: List<Short>? = null,
        min: Short? = null,
        max: Short? = null,
        validations: List<Validation<Short?>>? = null,
        initialState: Map<String, Any?>? = null,
        extra: Map<String, Any?>? = null
) = shortSchemaImpl(true, initialValue, computedValue, isClientOnly, isRequired,
		dynamicIsRequired, allowedValues, min, max, validations, initialState, extra)
