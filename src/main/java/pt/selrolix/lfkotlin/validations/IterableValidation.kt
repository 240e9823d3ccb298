package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.Validation

/**
 * Adapts a validation that returns any Iterable of issues to the sequence form Validation.Sync
 * expects.
 */
abstract class IterableValidation<T> : Validation.Sync<T>() {
    abstract fun validate(value: T, ctx: Context): Iterable<Issue>
    final override fun Context.validate(value: T) = validate(value, this).asSequence()
}
