package pt.selrolix.lfkotlin

/**
 * Used to add state to a model.
 *
 * This is the suspending version of [SyncStateProperty].
 */
public interface AsyncStateProperty<T> : StateProperty<T> {
  /** The user-provided property. */
  public suspend fun Context.property(): T
}
