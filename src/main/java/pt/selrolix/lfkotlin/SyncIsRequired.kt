/*
 * Decides on a Context, synchronously, whether a value is required.
 */
package pt.selrolix.lfkotlin

public interface SyncIsRequired : IsRequired {
  public fun Context.isRequired(): Boolean
}
