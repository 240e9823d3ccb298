package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.SyncIsRequired

/**
 * A base classes for building a `SyncDynamicIsRequired` validation with custom types for the
 * dependencies.
 */
abstract class AbstractDynamicIsRequired(val dependencies: List<String> = listOf()) :
    SyncIsRequired {
    /** Receives the values of [dependencies], in order. */
    abstract fun isRequired(dependencyValues: Array<Any?>): Boolean

    /** Reads each dependency path through the context, which is at the field's parent. */
    override fun Context.isRequired(): Boolean =
        isRequired(dependencies.map { get<Any?>(it) }.toTypedArray())
}
