package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.AsyncIsRequired
import pt.selrolix.lfkotlin.Context

/**
 * A base classes for building a `AsyncDynamicIsRequired` validation with custom type parameters of
 * the dependencies.
 */
abstract class AbstractAsyncDynamicIsRequired(val dependencies: List<String> = listOf()) :
    AsyncIsRequired {
    /** Receives the values of [dependencies], in order. */
    abstract suspend fun isRequired(dependencyValues: Array<Any?>): Boolean

    /** Reads each dependency path through the context, which is at the field's parent. */
    override suspend fun Context.isRequired(): Boolean =
        isRequired(dependencies.map { get<Any?>(it) }.toTypedArray())
}
