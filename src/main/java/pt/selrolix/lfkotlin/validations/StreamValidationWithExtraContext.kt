/*
 * Combines the Stream-to-Flow adaptation with a cast of the received Context to
 * ValidatorContext<C>, so subclasses get typed extra context.
 */
package pt.selrolix.lfkotlin.validations

import java.util.stream.Stream
import kotlinx.coroutines.stream.consumeAsFlow
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.AsyncValidation
import pt.selrolix.lfkotlin.ValidatorContext

abstract class StreamValidationWithExtraContext<T, C> : AsyncValidation<T> {
    abstract fun validate(value: T, ctx: ValidatorContext<C>): Stream<Issue>
    /**
     * The cast fails for a context that is not a ValidatorContext, and the resulting Flow can be
     * collected only once.
     */
    final override fun Context.validate(value: T) =
        validate(value, this as ValidatorContext<C>).consumeAsFlow()
}
