@file:JvmName("StringSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Shared by stringSchema and nullableStringSchema. Arguments reach StringSchema in the same order.
 * Both callers get Schema<String?>, which stringSchema narrows and nullableStringSchema keeps.
 */
@Suppress("UNCHECKED_CAST")
fun stringSchemaImpl(
    isNullable: Boolean,
    initialValue: String?,
    computedInitialValue: InitialValue<String?>?,
    computedValue: ComputedValue<String?>?,
    mismatchedComputedCode: String?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    computedIsRequired: IsRequired?,
    isRequiredCode: String?,
    allowedValues: List<String>?,
    computedAllowedValues: AllowedValues<String>?,
    disallowedValueCode: String?,
    minLength: Int?,
    computedMinLength: Bound<Int>?,
    minLengthCode: String?,
    maxLength: Int?,
    computedMaxLength: Bound<Int>?,
    maxLengthCode: String?,
    validations: List<Validation<String>>?,
    initialState: Map<String, Any?>?,
    extra: Map<String, Any?>?
): Schema<String?> = StringSchema(isNullable, initialValue, computedInitialValue, computedValue,
    mismatchedComputedCode, isClientOnly, isRequired, computedIsRequired, isRequiredCode,
    allowedValues, computedAllowedValues, disallowedValueCode, minLength, computedMinLength,
    minLengthCode, maxLength, computedMaxLength, maxLengthCode,
    validations as List<Validation<String?>>?, initialState, extra)
