package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 2 dependencies.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation2<T, D1, D2>(
    dependency1: String, dependency2: String) : AbstractAsyncValidation<T>(
    listOf(dependency1, dependency2)) {

    /**
     * @param value            The value to be validated.
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2): Flow<Issue>

    /**
     * Reads indices 0 and 1 in the order the two dependency names were passed to the constructor.
     * An array with fewer than two values throws an index exception. The casts are unchecked, so a
     * wrong type, or a null for a non-nullable D1 or D2, fails only where the subclass uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2)
}
