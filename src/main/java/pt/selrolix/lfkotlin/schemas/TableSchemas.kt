/*
 * Builds table schemas as array schemas whose rows must be described by a class schema; both
 * builders in TableSchema.kt call tableSchemaImpl.
 */
@file:JvmName("TableSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

fun <T> tableSchemaImpl(
    rowsSchema: Schema<T>,
    isNullable: Boolean,
    initialValue: Array<T>?,
    computedValue: ComputedValue<Array<T>>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: IsRequired?,
    allowedValues: List<Array<T>>?,
    minSize: Int?,
    maxSize: Int?,
    validations: List<Validation<Array<T>?>>?,
    initialState: Map<String, Any>?,
    extra: Map<String, Any>?
): Schema<Array<T>?> {
    // Any other kind of row schema is rejected before anything is built, so every returned table
    // schema has class-schema rows.
    if (rowsSchema !is ClassSchema) {
        throw IllegalStateException("Table rows schema must be a class schema.")
    }
    // Arguments are positional: the table options fill their slots in the ArraySchema constructor,
    // and the remaining slots get null.
    return ArraySchema(
        rowsSchema,
        isNullable,
        initialValue,
        null,
        computedValue,
        null,
        isClientOnly,
        isRequired,
        dynamicIsRequired,
        null,
        allowedValues,
        null,
        null,
        minSize,
        null,
        null,
        maxSize,
        null,
        null,
        validations,
        initialState,
        extra
    ) as Schema<Array<T>?>
}
