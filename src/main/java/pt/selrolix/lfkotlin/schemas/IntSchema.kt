/*
 * Public builders for integer field schemas, in a non-nullable and a nullable variant. Both
 * forward every option by position to intSchemaImpl, which fills in default bounds and builds a
 * NumberSchema. They differ only in the nullability flag they pass, whether the required-value
 * options are offered, and the schema and validation types they declare.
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
 * Passes false for nullability and null for isRequired, computedIsRequired and isRequiredCode, so
 * a non-nullable schema never receives required-value options. intSchemaImpl returns Schema<Int?>.
 * The unchecked cast narrows that to Schema<Int> with no runtime check, because generic type
 * arguments are erased.
 */
@Suppress("UNCHECKED_CAST")
fun intSchema(
    initialValue: Int? = null,
    computedInitialValue: InitialValue<Int>? = null,
    computedValue: ComputedValue<Int>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<Int>? = null,
    computedAllowedValues: AllowedValues<Int>? = null,
    disallowedValueCode: String? = null,
    min: Int? = null,
    computedMin: Bound<Int>? = null,
    minCode: String? = null,
    max: Int? = null,
    computedMax: Bound<Int>? = null,
    maxCode: String? = null,
    validations: List<Validation<Int>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
): Schema<Int> =
    intSchemaImpl(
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
    ) as Schema<Int>

/**
 * Passes true for nullability and forwards the three required-value options. The arguments must
 * keep intSchemaImpl's exact parameter order, since all are positional. Some neighbours share a
 * type, such as isClientOnly and isRequired (both Boolean?), so swapping them would still compile.
 */
fun nullableIntSchema(
    initialValue: Int? = null,
    computedInitialValue: InitialValue<Int>? = null,
    computedValue: ComputedValue<Int>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    computedIsRequired: IsRequired? = null,
    isRequiredCode: String? = null,
    allowedValues: List<Int>? = null,
    computedAllowedValues: AllowedValues<Int>? = null,
    disallowedValueCode: String? = null,
    min: Int? = null,
    computedMin: Bound<Int>? = null,
    minCode: String? = null,
    max: Int? = null,
    computedMax: Bound<Int>? = null,
    maxCode: String? = null,
    validations: List<Validation<Int?>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
): Schema<Int?> =
    intSchemaImpl(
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
