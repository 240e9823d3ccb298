/*
 * Stores every schema setting as given and derives a by-name lookup of children. It decides
 * equality of two values property by property through each child's schema.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

class ClassSchemaImpl<T : Any>(
    override var kClass: KClass<Any>,
    override val childrenSchemas: Map<KMutableProperty1<T, *>, Schema<*>>,
    override var constructorFunction: ((Map<String, Any?>) -> T)?,
    override val isNullable: Boolean,
    override val initialValue: T?,
    override val computedInitialValue: InitialValue<T>?,
    override val computedValue: ComputedValue<T>?,
    override val mismatchedComputedCode: String?,
    override val isClientOnly: Boolean?,
    override val isRequired: Boolean?,
    override val computedIsRequired: IsRequired?,
    override val isRequiredCode: String?,
    override val allowedValues: List<T>?,
    override val computedAllowedValues: AllowedValues<T>?,
    override val disallowedValueCode: String?,
    override val validations: List<Validation<T>>?,
    override val initialState: Map<String, Any?>?,
    override val extra: Map<String, Any?>?
) : ClassSchema<T> {
    /**
     * Computed once at construction from childrenSchemas. If two properties share a name, the one
     * met later in map iteration wins.
     */
    override var childInfoByName: Map<String, ChildInfo<T>> =
        childrenSchemas.map { (prop, schema) ->
            prop.name to ChildInfo(prop, schema)
        }.toMap()

    /**
     * Two distinct instances count as equal when every registered property compares equal under
     * its own schema. For example, if the only child property holds 1 in both, they are equal
     * whatever the class's own equals says. Properties without a child schema are ignored.
     */
    override fun valuesAreEqual(value1: T?, value2: T?): Boolean {
        return if (value1 != null && value2 != null) {
            // The cast is needed because child schemas are stored with a star type while prop.get
            // returns Any?. An empty childrenSchemas makes any two non-null values equal.
            childrenSchemas.all { (prop, schema) ->
                @Suppress("UNCHECKED_CAST")
                (schema as Schema<Any?>).valuesAreEqual(prop.get(value1), prop.get(value2))
            }
        } else {
            // When at least one side is null, the result is true only if both are null.
            value1 == value2
        }
    }
}
