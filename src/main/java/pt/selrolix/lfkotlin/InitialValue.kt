package pt.selrolix.lfkotlin

/**
 * Computes the initial value of a field; has no members.
 */
public interface InitialValue<out T>
