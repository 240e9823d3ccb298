package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.SyncValidation

/**
 * A base class for building an `SyncValidation` with custom type parameters of the dependencies.
 */
abstract class AbstractValidation<T>(val dependencies: List<String> = listOf()) :
    SyncValidation<T> {
    /** Receives the values of [dependencies], in order. */
    abstract fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue>

    /** Reads each dependency path through the context, which is at the validated value. */
    override fun Context.validate(value: T): Iterable<Issue> =
        validate(value, *dependencies.map { get<Any?>(it) }.toTypedArray()).asIterable()
}
