@file:JvmName("ShortSchemas")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * Shared by shortSchema and nullableShortSchema. Arguments reach NumberSchema in the same order.
 * The cast to Schema<Short?> gives both callers one return type.
 */
fun shortSchemaImpl(
    isNullable: Boolean,
    initialValue: Short?,
    computedValue: ComputedValue<Short?>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: DynamicIsRequired?,
    allowedValues: List<Short?>?,
    min: Short?,
    max: Short?,
    validations: List<Validation<Short?>>?,
    initialState: Map<String?, Any?>?,
    extra: Map<String?, Any?>?
): Schema<Short?> = NumberSchema(isNullable, initialValue, computedValue, isClientOnly, isRequired,
    dynamicIsRequired, allowedValues, min, max, validations, initialState, extra) as Schema<Short?>
