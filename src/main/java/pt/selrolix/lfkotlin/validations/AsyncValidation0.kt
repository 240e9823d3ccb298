package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 0 dependencies.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation0<T> : AbstractAsyncValidation<T>() {

    /**
     * @param value   The value to be validated.
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(value: T): Flow<Issue>

    /**
     * With no dependencies, any values passed in the vararg are ignored rather than checked, so a
     * caller supplying extra values gets no error. Only the value itself reaches the subclass.
     */
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value)
}
