package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 4 dependencies.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation4<T, D1, D2, D3, D4>(
    dependency1: String, dependency2: String, dependency3: String,
    dependency4: String) : AbstractAsyncValidation<T>(listOf(dependency1, dependency2,
    dependency3, dependency4)) {

    /**
     * @param value            The value to be validated.
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     * @param dependencyValue4 The value of the [dependency4].
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(
        value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3,
        dependencyValue4: D4): Flow<Issue>

    /**
     * Maps indices 0..3 to the four typed parameters in the order of the constructor's dependency
     * names. An array shorter than four throws an index exception; extras are ignored. The casts
     * are unchecked, so a value of the wrong type or a null for a non-nullable D is not rejected
     * here and fails where the subclass first uses it.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
            dependencyValues[2] as D3, dependencyValues[3] as D4)
}
