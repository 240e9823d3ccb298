package pt.selrolix.lfKotlin.validations

import pt.selrolix.lfKotlin.SyncDynamicIsRequired

/**
 * A base classes for building a `SyncDynamicIsRequired` validation with custom types for the
 * dependencies.
 */
abstract class AbstractDynamicIsRequired(override val dependencies: List<String> = listOf()) :
    SyncDynamicIsRequired
