package pt.selrolix.lfkotlin

/**
 * Computes the value of a field from other values.
 */
public interface ComputedValue<out T> {
  /** Called with a Context, at the parent of the field, as receiver. */
  public fun Context.compute(): T
}
