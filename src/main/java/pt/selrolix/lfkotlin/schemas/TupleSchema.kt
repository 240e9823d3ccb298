/*
 * Describes a fixed-position value: an array whose element at each index is governed by the schema
 * at the same index of elementsSchemas. Every configuration option is held as a read-only property
 * that overrides the matching Schema member. Equality of two tuple values is settled element by
 * element by those per-position schemas.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Instances are built through tupleSchemaImpl. Its parameters are passed positionally in this
 * exact order.
 */
class TupleSchema(
    val elementsSchemas: List<Schema<Any?>>,
    override val isNullable: Boolean,
    override val initialValue: Array<Any?>?,
    override val computedInitialValue: InitialValue<Array<Any?>>?,
    override val computedValue: ComputedValue<Array<Any?>>?,
    override val mismatchedComputedCode: String?,
    override val isClientOnly: Boolean?,
    override val isRequired: Boolean?,
    override val computedIsRequired: IsRequired?,
    override val isRequiredCode: String?,
    override val allowedValues: List<Array<Any?>>?,
    override val computedAllowedValues: AllowedValues<Array<Any?>>?,
    override val disallowedValueCode: String?,
    override val validations: List<Validation<Array<Any?>>>?,
    override val initialState: Map<String, Any?>?,
    override val extra: Map<String, Any?>?
) : Schema<Array<Any?>> {
    /**
     * Two null values are equal, and a null value never equals a non-null one. Otherwise only the
     * positions covered by elementsSchemas are compared.
     */
    override fun valuesAreEqual(value1: Array<Any?>?, value2: Array<Any?>?): Boolean {
        return if (value1 != null && value2 != null) {
            // Each element is compared by the schema at its position
            for ((i, schema) in elementsSchemas.withIndex()) {
                // For example, with two schemas, [1, "a"] and [1, "b"] stop here at index 1 and
                // give false.
                if (!schema.valuesAreEqual(value1[i], value2[i])) {
                    return false
                }
            }

            // Reached only when every per-position schema reported equality.
            true
        } else value1 === value2
    }
}
