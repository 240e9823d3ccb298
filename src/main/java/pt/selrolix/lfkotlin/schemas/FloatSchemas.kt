/*
 * Maps the float builder options onto the positional NumberSchema constructor, filling the slots
 * that have no float option with null. The JvmName annotation exposes these functions to Java as
 * members of a class named FloatSchemas.
 */
@file:JvmName("FloatSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Every argument is positional, so the order must match NumberSchema's parameters exactly. Adding
 * or removing one null would shift min, max and all later values into the wrong parameters.
 */
internal fun floatSchemaImpl(
    isNullable: Boolean,
    initialValue: Float?,
    computedValue: ComputedValue<Float>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: IsRequired?,
    allowedValues: List<Float>?,
    min: Float?,
    max: Float?,
    validations: List<Validation<Float>>?,
    initialState: Map<String, Any>?,
    extra: Map<String, Any>?
): Schema<Float> = NumberSchema(
    isNullable,
    initialValue,
    null,
    computedValue,
    null,
    isClientOnly,
    isRequired,
    dynamicIsRequired,
    null,
    allowedValues,
    null,
    null,
    min,
    null,
    null,
    max,
    null,
    null,
    validations,
    initialState,
    extra
)
