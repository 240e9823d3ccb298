/*
 * Gives the public entry points for building tuple schemas. The JvmName annotation lets Java code
 * call them as static methods of TupleSchemaKt. Both functions forward to tupleSchemaImpl and
 * never build TupleSchema directly. They differ only in the nullability flag and in whether the
 * required-related options reach the schema. Every optional parameter defaults to null, so leaving
 * one out means that option is not set.
 */
@file:JvmName("TupleSchemaKt")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Always builds a non-nullable schema and passes null for isRequired, computedIsRequired and
 * isRequiredCode, so these options cannot be set from here. For example, tupleSchema(listOf(a, b))
 * describes a two-element tuple with no other options.
 */
fun tupleSchema(
    elementsSchemas: List<Schema<Any?>>,
    initialValue: Array<Any?>? = null,
    computedInitialValue: InitialValue<Array<Any?>>? = null,
    computedValue: ComputedValue<Array<Any?>>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<Array<Any?>>? = null,
    computedAllowedValues: AllowedValues<Array<Any?>>? = null,
    disallowedValueCode: String? = null,
    validations: List<Validation<Array<Any?>>>? = null,
    initialState: Map<String, Any?>? = null,
    extra: Map<String, Any?>? = null
) : Schema<Array<Any?>> = tupleSchemaImpl(
    elementsSchemas,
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
    validations,
    initialState,
    extra
)

/**
 * Builds a schema with isNullable set to true and forwards the three required-related options,
 * which tupleSchema leaves unset.
 */
fun nullableTupleSchema(
    elementsSchemas: List<Schema<Any?>>,
    initialValue: Array<Any?>? = null,
    computedInitialValue: InitialValue<Array<Any?>>? = null,
    computedValue: ComputedValue<Array<Any?>>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    computedIsRequired: IsRequired? = null,
    isRequiredCode: String? = null,
    allowedValues: List<Array<Any?>>? = null,
    computedAllowedValues: AllowedValues<Array<Any?>>? = null,
    disallowedValueCode: String? = null,
    validations: List<Validation<Array<Any?>>>? = null,
    initialState: Map<String, Any?>? = null,
    extra: Map<String, Any?>? = null
) : Schema<Array<Any?>> = tupleSchemaImpl(
    elementsSchemas,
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
    validations,
    initialState,
    extra
)
