package pt.selrolix.lfkotlin

/**
 * Has no members; SyncBound supplies bound.
 */
public interface Bound<out T>
