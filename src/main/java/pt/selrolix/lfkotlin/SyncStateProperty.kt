package pt.selrolix.lfkotlin

/**
 * Used to add state to a model.
 */
public interface SyncStateProperty<T> : StateProperty<T> {
  /**
   * Called with a Context as receiver and returns a non-null T.
   */
  public fun Context.property(): T
}
