/*
 * Adapts a validation needing ValidatorContext<C> to SyncValidation by casting the received
 * Context.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.SyncValidation
import pt.selrolix.lfkotlin.ValidatorContext

abstract class IterableValidationWithExtraContext<T, C> : SyncValidation<T> {
    abstract fun validate(value: T, ctx: ValidatorContext<C>): Iterable<Issue>
    /**
     * A context that is not a ValidatorContext throws ClassCastException; C itself is erased and
     * not checked.
     */
    final override fun Context.validate(value: T) =
        validate(value, this as ValidatorContext<C>)
}
