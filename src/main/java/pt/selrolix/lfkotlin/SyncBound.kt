/*
 * Computes the bound synchronously on a Context and may return null.
 */
package pt.selrolix.lfkotlin

public interface SyncBound<T> : Bound<T> {
  public fun Context.bound(): T?
}
