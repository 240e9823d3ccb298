/*
 * Builds the NumberSchema behind both Short factories.
 */
@file:JvmName("ShortSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Passes null for computedInitialValue, mismatchedComputedCode, isRequiredCode,
 * computedAllowedValues, disallowedValueCode, computedMin, minCode, computedMax and maxCode. None
 * of these can be set through the Short factories.
 */
fun shortSchemaImpl(
    isNullable: Boolean,
    initialValue: Short?,
    computedValue: ComputedValue<Short>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: IsRequired?,
    allowedValues: List<Short>?,
    min: Short?,
    max: Short?,
    validations: List<Validation<Short?>>?,
    initialState: Map<String, Any?>?,
    extra: Map<String, Any?>?
): Schema<Short?> = NumberSchema(isNullable, initialValue, null, computedValue, null, isClientOnly, isRequired,
    dynamicIsRequired, null, allowedValues, null, null, min, null, null, max, null, null, validations,
    initialState, extra) as Schema<Short?>
