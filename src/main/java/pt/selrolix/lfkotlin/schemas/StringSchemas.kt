@file:JvmName("StringSchemas")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * Shared by stringSchema and nullableStringSchema. Arguments reach StringSchema in the same order.
 * The cast to Schema<String?> gives both callers one return type to narrow or keep.
 */
fun stringSchemaImpl(
    isNullable: Boolean,
    initialValue: String?,
    computedValue: ComputedValue<String?>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: DynamicIsRequired?,
    allowedValues: List<String?>?,
    minLength: Int?,
    maxLength: Int?,
    validations: List<Validation<String?>>?,
    initialState: Map<String?, Any?>?,
    extra: Map<String?, Any?>?
): Schema<String?> = StringSchema(isNullable, initialValue, computedValue, isClientOnly, isRequired,
    dynamicIsRequired, allowedValues, minLength, maxLength, validations,
    initialState, extra) as Schema<String?>
