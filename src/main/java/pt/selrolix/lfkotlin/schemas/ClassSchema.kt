/*
 * Provides the two builder-style entry points that turn a block of property registrations into a
 * class schema, along with the interface and child record they produce. Each entry point makes a
 * fresh ClassSchemaBuilder and runs the caller's block on it to fill childrenSchemas. It then
 * passes that map, its own options and the reified class to classSchemaImpl. The two differ only
 * in nullability. classSchema passes false and leaves the three required-related settings null.
 * nullableClassSchema passes true and forwards those settings from its own parameters.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation
import kotlin.BuilderInference
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Because T is reified, T::class can be taken without a class argument from the caller.
 * constructorFunction is noinline because it is stored in the schema as a value rather than called
 * inside this function.
 */
inline fun <reified T : Any> classSchema(
    noinline constructorFunction: ((Map<String, Any?>) -> T)? = null,
    initialValue: T? = null,
    computedInitialValue: InitialValue<T>? = null,
    computedValue: ComputedValue<T>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<T>? = null,
    computedAllowedValues: AllowedValues<T>? = null,
    disallowedValueCode: String? = null,
    validations: List<Validation<T>>? = null,
    extra: Map<String, Any?>? = null,
    initialState: Map<String, Any?>? = null,
    @BuilderInference classSchemaBuilder: ClassSchemaBuilder<T>.() -> Unit
): ClassSchema<T> = ClassSchemaBuilder<T>()
    .apply(classSchemaBuilder)
    .run {
        // Arguments are positional, so their order must follow classSchemaImpl's parameter list,
        // where initialState comes before extra. The three nulls fill isRequired,
        // computedIsRequired and isRequiredCode, which this non-nullable variant does not expose.
        classSchemaImpl(
            T::class,
            childrenSchemas,
            constructorFunction,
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
    }

/**
 * Same flow as classSchema, but the resulting schema is marked nullable and it accepts the
 * required-related settings. For a non-nullable schema, classSchema leaves those settings unset.
 */
inline fun <reified T : Any> nullableClassSchema(
    noinline constructorFunction: ((Map<String, Any?>) -> T)? = null,
    initialValue: T? = null,
    computedInitialValue: InitialValue<T>? = null,
    computedValue: ComputedValue<T>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    computedIsRequired: IsRequired? = null,
    isRequiredCode: String? = null,
    allowedValues: List<T>? = null,
    computedAllowedValues: AllowedValues<T>? = null,
    disallowedValueCode: String? = null,
    validations: List<Validation<T>>? = null,
    extra: Map<String, Any?>? = null,
    initialState: Map<String, Any?>? = null,
    @BuilderInference classSchemaBuilder: ClassSchemaBuilder<T>.() -> Unit
): ClassSchema<T> = ClassSchemaBuilder<T>()
    .apply(classSchemaBuilder)
    .run {
        // true sets isNullable. The isRequired trio goes into the slots that classSchema fills
        // with null.
        classSchemaImpl(
            T::class,
            childrenSchemas,
            constructorFunction,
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
    }

/**
 * Schema type for classes: each child schema describes the value of one mutable property.
 */
interface ClassSchema<T : Any> : Schema<T> {
    /** The class of the values, as passed to classSchemaImpl. */
    val kClass: KClass<Any>

    /** The schema of each property. */
    val childrenSchemas: Map<KMutableProperty1<T, *>, Schema<*>>

    /** Builds a value from its properties by name, if given. */
    val constructorFunction: ((Map<String, Any?>) -> T)?

    /** The property and schema of each child, by property name. */
    val childInfoByName: Map<String, ChildInfo<T>>
}

/**
 * A child of a class schema: the property and its schema.
 */
data class ChildInfo<T>(val property: KMutableProperty1<T, *>, val schema: Schema<*>)
