@file:JvmName("TableSchemas")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * The return type is nullable whatever isNullable says, so the flag, not the type, carries
 * nullability.
 */
fun <T> tableSchemaImpl(
    rowsSchema: Schema<T>,
    isNullable: Boolean,
    initialValue: Array<T?>?,
    computedValue: ComputedValue<Array<T>?>?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    dynamicIsRequired: DynamicIsRequired?,
    allowedValues: List<Array<T>?>?,
    minSize: Int?,
    maxSize: Int?,
    validations: List<Validation<Array<T>?>>?,
    initialState: Map<String, Any>?,
    extra: Map<String, Any>?
): Schema<Array<T>?> {
    // Rows must be described by a class schema. Any other schema throws here, before an
    // ArraySchema is built.
    if (rowsSchema !is ClassSchema) {
        throw IllegalStateException("Table rows schema must be a class schema.")
    }
    return ArraySchema(
        rowsSchema,
        isNullable,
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
}
