package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.SyncValidation

/**
 * Adapts a validation that returns any Iterable of issues to the form SyncValidation
 * expects.
 */
abstract class IterableValidation<T> : SyncValidation<T> {
    abstract fun validate(value: T, ctx: Context): Iterable<Issue>
    final override fun Context.validate(value: T) = validate(value, this)
}
