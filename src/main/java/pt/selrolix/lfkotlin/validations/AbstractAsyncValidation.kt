package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.AsyncValidation
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue

/**
 * A base class for building an `AsyncValidation` with custom type parameters of the dependencies.
 */
abstract class AbstractAsyncValidation<T>(val dependencies: List<String> = listOf()) :
    AsyncValidation<T> {
    /** Receives the values of [dependencies], in order. */
    abstract fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue>

    /** Reads each dependency path through the context, which is at the validated value. */
    override fun Context.validate(value: T): Flow<Issue> =
        validate(value, *dependencies.map { get<Any?>(it) }.toTypedArray())
}
