package pt.selrolix.lfkotlin

/**
 * Has no members; SyncAllowedValues supplies allowedValues.
 */
public interface AllowedValues<out T>
