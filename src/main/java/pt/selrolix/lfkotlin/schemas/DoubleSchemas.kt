@file:JvmName("DoubleSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/** Creates a doubleSchema. */
fun doubleSchemaImpl(
    isNullable: Boolean,
    representsInteger: Boolean,
    initialValue: Double?,
    computedInitialValue: InitialValue<Double>?,
    computedValue: ComputedValue<Double>?,
    mismatchedComputedCode: String?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    computedIsRequired: IsRequired?,
    isRequiredCode: String?,
    allowedValues: List<Double>?,
    computedAllowedValues: AllowedValues<Double>?,
    disallowedValueCode: String?,
    min: Double?,
    computedMin: Bound<Double>?,
    minCode: String?,
    max: Double?,
    computedMax: Bound<Double>?,
    maxCode: String?,
    validations: List<Validation<Double>>?,
    initialState: Map<String, Any?>?,
    extra: Map<String, Any?>?,
): Schema<Double> =
    NumberSchema(
        isNullable,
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
        extra,
        representsInteger
    )
