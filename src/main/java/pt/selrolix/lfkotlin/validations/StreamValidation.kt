/*
 * Adapts a validation returning a Java Stream of issues to AsyncValidation, which expects a Flow.
 */
package pt.selrolix.lfkotlin.validations

import java.util.stream.Stream
import kotlinx.coroutines.stream.consumeAsFlow
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.AsyncValidation

abstract class StreamValidation<T> : AsyncValidation<T> {
    abstract fun validate(value: T, ctx: Context): Stream<Issue>
    /**
     * That flow is single-use and closes the stream after collection.
     */
    final override fun Context.validate(value: T) = validate(value, this).consumeAsFlow()
}
