package pt.selrolix.lfkotlin

/**
 * Has no members; SyncIsRequired and AsyncIsRequired supply isRequired.
 */
public interface IsRequired
