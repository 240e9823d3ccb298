/*
 * Collects property-to-schema pairs inside a class schema block, either through childSchema or by
 * invoking a property reference with a lambda.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.Schema
import kotlin.reflect.KMutableProperty1

class ClassSchemaBuilder<T> {
    val childrenSchemas: MutableMap<KMutableProperty1<T, *>, Schema<*>> = mutableMapOf()

    /**
     * Registering the same property again replaces its earlier schema.
     */
    fun <C> childSchema(property: KMutableProperty1<T, C>, schema: Schema<C>) {
        childrenSchemas[property] = schema
    }

    operator fun <C> KMutableProperty1<T, C>.invoke(schemaBuilder: () -> Schema<C>) {
        childSchema(this, schemaBuilder())
    }
}
