package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 3 dependencies.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation3<T, D1, D2, D3>(
    dependency1: String, dependency2: String,
    dependency3: String) : AbstractAsyncValidation<T>(listOf(dependency1, dependency2, dependency3)) {

    /**
     * @param value            The value to be validated.
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(
        value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3): Flow<Issue>

    /**
     * Maps indices 0..2 to dependencyValue1..3 in constructor order; swapping two names of the
     * same type would swap their values without any error. Fewer than three values throws an index
     * exception. Casts are unchecked under erasure, so a mismatched type fails later inside the
     * subclass's validate.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2, dependencyValues[2] as D3)
}
