/*
 * Gives non-nullable and nullable table schema builders; each forwards its arguments in a fixed
 * order to tableSchemaImpl, which checks the row schema and builds the array schema.
 */
@file:JvmName("TableSchemaKt")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Passes false as the nullability flag and null for isRequired and dynamicIsRequired, since this
 * builder does not offer them; the shared builder returns Schema<Array<T>?>, so the result is cast
 * to Schema<Array<T>>.
 */
fun <T> tableSchema(
    rowsSchema: Schema<T>,
    initialValue: Array<T>? = null,
    computedValue: ComputedValue<Array<T>>? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<Array<T>>? = null,
    minSize: Int? = null,
    maxSize: Int? = null,
    validations: List<Validation<Array<T>?>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
): Schema<Array<T>> =
    tableSchemaImpl(
        rowsSchema,
        false,
        initialValue,
        computedValue,
        isClientOnly,
        null,
        null,
        allowedValues,
        minSize,
        maxSize,
        validations,
        initialState,
        extra
    ) as Schema<Array<T>>

/**
 * Passes true as the nullability flag and forwards isRequired and dynamicIsRequired, so the shared
 * builder's Schema<Array<T>?> is returned without a cast.
 */
fun <T> nullableTableSchema(
    rowsSchema: Schema<T>,
    initialValue: Array<T>? = null,
    computedValue: ComputedValue<Array<T>>? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    dynamicIsRequired: IsRequired? = null,
    allowedValues: List<Array<T>>? = null,
    minSize: Int? = null,
    maxSize: Int? = null,
    validations: List<Validation<Array<T>?>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
): Schema<Array<T>?> =
    tableSchemaImpl(
        rowsSchema,
        true,
        initialValue,
        computedValue,
        isClientOnly,
        isRequired,
        dynamicIsRequired,
        allowedValues,
        minSize,
        maxSize,
        validations,
        initialState,
        extra
    )
