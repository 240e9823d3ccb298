/*
 * Validates a value synchronously on a Context and returns its issues.
 */
package pt.selrolix.lfkotlin

public interface SyncValidation<T> : Validation<T> {
  public fun Context.validate(value: T): Iterable<Issue>
}
