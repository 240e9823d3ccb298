/*
 * Computes the allowed values synchronously on a Context and may return null.
 */
package pt.selrolix.lfkotlin

public interface SyncAllowedValues<T> : AllowedValues<T> {
  public fun Context.allowedValues(): List<T>?
}
