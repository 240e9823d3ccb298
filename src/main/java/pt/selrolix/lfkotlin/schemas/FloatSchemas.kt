@file:JvmName("FloatSchemas")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * Shared by floatSchema and nullableFloatSchema, which differ only in isNullable. Arguments reach
 * NumberSchema by position, so this order must match its constructor's parameter order.
 */
internal fun floatSchemaImpl(
    isNullable: Boolean,
    initialValue: Float?,
    computedValue: ComputedValue<Float>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: DynamicIsRequired?,
    allowedValues: List<Float>?,
    min: Float?,
    max: Float?,
    validations: List<Validation<Float>>?,
    initialState: Map<String, Any>?,
    extra: Map<String, Any>?
): Schema<Float> = NumberSchema(
    isNullable,
    initialValue,
    computedValue,
    isClientOnly,
    isRequired,
    dynamicIsRequired,
    allowedValues,
    min,
    max,
    validations,
    initialState,
    extra
)
