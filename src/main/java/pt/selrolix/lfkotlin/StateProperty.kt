package pt.selrolix.lfkotlin

/**
 * Used to add state to a model.
 */
public interface StateProperty<T>
