package pt.selrolix.lfKotlin.validations

import pt.selrolix.lfKotlin.AsyncValidation

/**
 * A base class for building an `AsyncValidation` with custom type parameters of the dependencies.
 */
abstract class AbstractAsyncValidation<T>(override val dependencies: List<String> = listOf()) :
    AsyncValidation<T>
