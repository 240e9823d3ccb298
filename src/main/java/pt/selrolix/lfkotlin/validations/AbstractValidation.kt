package pt.selrolix.lfKotlin.validations

import pt.selrolix.lfKotlin.SyncValidation

/**
 * A base class for building an `SyncValidation` with custom type parameters of the dependencies.
 */
abstract class AbstractValidation<T>(override val dependencies: List<String> = listOf()) :
    SyncValidation<T>
