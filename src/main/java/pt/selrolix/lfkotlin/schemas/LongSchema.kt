/*
 * Public builders for Long field schemas, mirroring the int builders. The non-nullable and
 * nullable variants both forward all options by position to longSchemaImpl, which supplies default
 * bounds and constructs a NumberSchema. The nullable variant alone exposes isRequired,
 * computedIsRequired and isRequiredCode, and it declares Schema<Long?> with validations over
 * Long?.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Fixes nullability to false and fills the three required-value slots with null, so required-value
 * rules are never configured here. longSchemaImpl yields Schema<Long?>. The unchecked cast to
 * Schema<Long> is not checked at runtime, because type arguments are erased.
 */
@Suppress("UNCHECKED_CAST")
fun longSchema(
    initialValue: Long? = null,
    computedInitialValue: InitialValue<Long>? = null,
    computedValue: ComputedValue<Long>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<Long>? = null,
    computedAllowedValues: AllowedValues<Long>? = null,
    disallowedValueCode: String? = null,
    min: Long? = null,
    computedMin: Bound<Long>? = null,
    minCode: String? = null,
    max: Long? = null,
    computedMax: Bound<Long>? = null,
    maxCode: String? = null,
    validations: List<Validation<Long>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
): Schema<Long> =
    longSchemaImpl(
        false,
        initialValue,
        computedInitialValue,
        computedValue,
        mismatchedComputedCode,
        isClientOnly,
        null,
        null,
        null,
        allowedValues,
        computedAllowedValues,
        disallowedValueCode,
        min,
        computedMin,
        minCode,
        max,
        computedMax,
        maxCode,
        validations,
        initialState,
        extra
    ) as Schema<Long>

/**
 * Fixes nullability to true and passes the caller's required-value options through. Every argument
 * is positional, so this list must follow longSchemaImpl's parameter order exactly. Adjacent
 * parameters of the same type, such as isClientOnly and isRequired, would compile even if swapped.
 */
fun nullableLongSchema(
    initialValue: Long? = null,
    computedInitialValue: InitialValue<Long>? = null,
    computedValue: ComputedValue<Long>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    computedIsRequired: IsRequired? = null,
    isRequiredCode: String? = null,
    allowedValues: List<Long>? = null,
    computedAllowedValues: AllowedValues<Long>? = null,
    disallowedValueCode: String? = null,
    min: Long? = null,
    computedMin: Bound<Long>? = null,
    minCode: String? = null,
    max: Long? = null,
    computedMax: Bound<Long>? = null,
    maxCode: String? = null,
    validations: List<Validation<Long?>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
): Schema<Long?> =
    longSchemaImpl(
        true,
        initialValue,
        computedInitialValue,
        computedValue,
        mismatchedComputedCode,
        isClientOnly,
        isRequired,
        computedIsRequired,
        isRequiredCode,
        allowedValues,
        computedAllowedValues,
        disallowedValueCode,
        min,
        computedMin,
        minCode,
        max,
        computedMax,
        maxCode,
        validations,
        initialState,
        extra
    )
