package pt.selrolix.lfkotlin

/**
 * A predicate to make the field it belongs to mandatory.
 *
 * This is the suspending version of [IsRequired].
 */
public interface AsyncIsRequired : IsRequired {
  /** The user-provided predicate. */
  public suspend fun Context.isRequired(): Boolean
}
