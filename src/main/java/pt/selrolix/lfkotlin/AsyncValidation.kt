package pt.selrolix.lfkotlin

import kotlinx.coroutines.flow.Flow

/**
 * A predicate for validating a field's value.
 *
 * This is the asynchronous version of [Validation], emitting its issues as a [Flow].
 */
public interface AsyncValidation<in T> : Validation<T> {
  /** The user-provided predicate. */
  public fun Context.validate(value: T): Flow<Issue>
}
