package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 5 dependencies.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation5<T, D1, D2, D3, D4, D5>(
    dependency1: String, dependency2: String, dependency3: String, dependency4: String,
    dependency5: String) : AbstractAsyncValidation<T>(listOf(dependency1, dependency2,
    dependency3, dependency4, dependency5)) {

    /**
     * @param value            The value to be validated.
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     * @param dependencyValue4 The value of the [dependency4].
     * @param dependencyValue5 The value of the [dependency5].
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(
        value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3,
        dependencyValue4: D4, dependencyValue5: D5): Flow<Issue>

    /**
     * Maps indices 0..4 to dependencyValue1..5, following the order of the dependency names given
     * to the constructor. A vararg with fewer than five values throws an index exception before
     * the subclass runs. Because generics are erased the casts cannot check the type, so a
     * mismatch or an unexpected null fails later inside validate.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
            dependencyValues[2] as D3, dependencyValues[3] as D4, dependencyValues[4] as D5)
}
