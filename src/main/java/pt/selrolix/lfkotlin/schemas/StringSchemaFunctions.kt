@file:JvmName("StringSchemaKt")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Always passes false for nullability and null for isRequired and computedIsRequired, which this
 * variant does not expose. The cast to Schema<String> is unchecked because generics are erased, so
 * it changes only the static type.
 */
@Suppress("UNCHECKED_CAST")
fun stringSchema(
        initialValue: String? = null,
        computedInitialValue: InitialValue<String>? = null,
        computedValue: ComputedValue<String>? = null,
        mismatchedComputedCode: String? = null,
        isClientOnly: Boolean? = null,
        allowedValues: List<String>? = null,
        computedAllowedValues: AllowedValues<String>? = null,
        disallowedValueCode: String? = null,
        minLength: Int? = null,
        computedMinLength: Bound<Int>? = null,
        minLengthCode: String? = null,
        maxLength: Int? = null,
        computedMaxLength: Bound<Int>? = null,
        maxLengthCode: String? = null,
        validations: List<Validation<String>>? = null,
        initialState: Map<String, Any?>? = null,
        extra: Map<String, Any?>? = null
) = stringSchemaImpl(false, initialValue, computedInitialValue, computedValue,
		mismatchedComputedCode, isClientOnly, null, null, null, allowedValues,
		computedAllowedValues, disallowedValueCode, minLength, computedMinLength, minLengthCode,
		maxLength, computedMaxLength, maxLengthCode, validations, initialState, extra) as Schema<String>

/**
 * Passes true and forwards isRequired, computedIsRequired and isRequiredCode. The result keeps the
 * Schema<String?> type from stringSchemaImpl.
 */
fun nullableStringSchema(
        initialValue: String? = null,
        computedInitialValue: InitialValue<String?>? = null,
        computedValue: ComputedValue<String?>? = null,
        mismatchedComputedCode: String? = null,
        isClientOnly: Boolean? = null,
        isRequired: Boolean? = null,
        computedIsRequired: IsRequired? = null,
        isRequiredCode: String? = null,
        allowedValues: List<String>? = null,
        computedAllowedValues: AllowedValues<String>? = null,
        disallowedValueCode: String? = null,
        minLength: Int? = null,
        computedMinLength: Bound<Int>? = null,
        minLengthCode: String? = null,
        maxLength: Int? = null,
        computedMaxLength: Bound<Int>? = null,
        maxLengthCode: String? = null,
        validations: List<Validation<String?>>? = null,
        initialState: Map<String, Any?>? = null,
        extra: Map<String, Any?>? = null
) = stringSchemaImpl(true, initialValue, computedInitialValue, computedValue,
		mismatchedComputedCode, isClientOnly, isRequired, computedIsRequired, isRequiredCode,
		allowedValues, computedAllowedValues, disallowedValueCode, minLength, computedMinLength,
		minLengthCode, maxLength, computedMaxLength, maxLengthCode, validations, initialState, extra)
