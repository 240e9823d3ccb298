package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 1 dependency.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation1<T, D>(
    dependency: String) : AbstractAsyncValidation<T>(listOf(dependency)) {

    /**
     * @param value      The value to be validated.
     * @param dependency The value of the dependency.
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(value: T, dependency: D): Flow<Issue>

    /**
     * Only the first element is read. An empty vararg throws an index exception; extra values are
     * ignored. The cast to D is unchecked due to erasure, so a wrong type or a null fails where
     * the subclass uses it.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value, dependencyValues[0] as D)
}
