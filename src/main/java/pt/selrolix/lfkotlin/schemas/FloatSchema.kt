/*
 * Provides the public float schema builders, one non-nullable and one nullable. Both delegate
 * every option to floatSchemaImpl. They differ only in the isNullable flag and in whether the
 * caller can supply requiredness options.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Validation

/**
 * Passes isNullable = false and always sends isRequired and dynamicIsRequired as null, so callers
 * cannot configure requiredness here. initialValue is still typed Float? and defaults to null.
 */
fun floatSchema(
    initialValue: Float? = null,
    computedValue: ComputedValue<Float>? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<Float>? = null,
    min: Float? = null,
    max: Float? = null,
    validations: List<Validation<Float>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
) = floatSchemaImpl(
    isNullable = false,
    initialValue = initialValue,
    computedValue = computedValue,
    isClientOnly = isClientOnly,
    isRequired = null,
    dynamicIsRequired = null,
    allowedValues = allowedValues,
    min = min,
    max = max,
    validations = validations,
    initialState = initialState,
    extra = extra
)

/**
 * Passes isNullable = true and forwards isRequired and dynamicIsRequired as given. Validations
 * stay typed Validation<Float>, unlike the Int? validations of nullableEnumOrdinalSchema.
 */
fun nullableFloatSchema(
    initialValue: Float? = null,
    computedValue: ComputedValue<Float>? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    dynamicIsRequired: IsRequired? = null,
    allowedValues: List<Float>? = null,
    min: Float? = null,
    max: Float? = null,
    validations: List<Validation<Float>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
) = floatSchemaImpl(
    isNullable = true,
    initialValue = initialValue,
    computedValue = computedValue,
    isClientOnly = isClientOnly,
    isRequired = isRequired,
    dynamicIsRequired = dynamicIsRequired,
    allowedValues = allowedValues,
    min = min,
    max = max,
    validations = validations,
    initialState = initialState,
    extra = extra
)
