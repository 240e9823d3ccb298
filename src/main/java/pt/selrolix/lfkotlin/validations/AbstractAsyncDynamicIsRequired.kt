package pt.selrolix.lfKotlin.validations

import pt.selrolix.lfKotlin.AsyncDynamicIsRequired

/**
 * A base classes for building a `AsyncDynamicIsRequired` validation with custom type parameters of
 * the dependencies.
 */
abstract class AbstractAsyncDynamicIsRequired(override val dependencies: List<String> = listOf()) :
    AsyncDynamicIsRequired
