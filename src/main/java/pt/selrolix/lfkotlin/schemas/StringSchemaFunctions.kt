@file:JvmName("StringSchemaKt")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * Always passes false for nullability and null for isRequired and dynamicIsRequired, which this
 * variant does not expose. The cast to Schema<String> is unchecked because generics are erased, so
 * it changes only the static type.
 */
fun stringSchema(
        initialValue: String? = null,
        computedValue: ComputedValue<String?>? = null,
        isClientOnly: Boolean? = null,
        allowedValues: List<String?>? = null,
        minLength: Int? = null,
        maxLength: Int? = null,
        validations: List<Validation<String?>>? = null,
        initialState: Map<String?, Any?>? = null,
        extra: Map<String?, Any?>? = null
) = stringSchemaImpl(false, initialValue, computedValue, isClientOnly, null,
		null, allowedValues, minLength, maxLength, validations, initialState, extra) as Schema<String>

/**
 * Passes true and forwards isRequired and dynamicIsRequired. The result keeps the Schema<String?>
 * type from stringSchemaImpl.
 */
fun nullableStringSchema(
        initialValue: String? = null,
        computedValue: ComputedValue<String?>? = null,
        isClientOnly: Boolean? = null,
        isRequired: Boolean? = null,
        dynamicIsRequired: DynamicIsRequired? = null,
        allowedValues: List<String?>? = null,
        minLength: Int? = null,
        maxLength: Int? = null,
        validations: List<Validation<String?>>? = null,
        initialState: Map<String?, Any?>? = null,
        extra: Map<String?, Any?>? = null
) = stringSchemaImpl(true, initialValue, computedValue, isClientOnly,
		isRequired, dynamicIsRequired, allowedValues, minLength, maxLength,
		validations, initialState, extra)
