/*
 * Defines the non-inline factory that the inline schema functions call to build a ClassSchemaImpl.
 * The JvmName annotation makes the file's generated class ClassSchemas for Java callers.
 */
@file:JvmName("ClassSchemas")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Takes a KClass<T> so callers keep a typed class, then widens it to KClass<Any>, the type
 * ClassSchemaImpl stores. All other arguments pass through unchanged and in the same order.
 */
fun <T : Any> classSchemaImpl(
    kClass: KClass<T>,
    childrenSchemas: Map<KMutableProperty1<T, *>, Schema<*>>,
    constructorFunction: ((Map<String, Any?>) -> T)?,
    isNullable: Boolean,
    initialValue: T?,
    computedInitialValue: InitialValue<T>?,
    computedValue: ComputedValue<T>?,
    mismatchedComputedCode: String?,
    isClientOnly: Boolean?,
    isRequired: Boolean?,
    computedIsRequired: IsRequired?,
    isRequiredCode: String?,
    allowedValues: List<T>?,
    computedAllowedValues: AllowedValues<T>?,
    disallowedValueCode: String?,
    validations: List<Validation<T>>?,
    initialState: Map<String, Any?>?,
    extra: Map<String, Any?>?
): ClassSchema<T> {
    // The unchecked cast cannot fail at runtime because generic arguments are erased. The
    // suppression covers only this statement.
    @Suppress("UNCHECKED_CAST")
    return ClassSchemaImpl(
        kClass as KClass<Any>,
        childrenSchemas,
        constructorFunction,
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
        validations,
        initialState,
        extra
    )
}
