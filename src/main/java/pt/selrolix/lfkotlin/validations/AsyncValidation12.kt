package pt.selrolix.lfkotlin.validations

import kotlinx.coroutines.flow.Flow
import pt.selrolix.lfkotlin.Issue

/**
 * Abstract class for an asynchronous validation rule with 12 dependencies.
 * When implemented it should point out potential validation [Issue]s for the validated [T] value.
 * Issues with severity lower than the fields configured severity will be ignored.
 *
 * @see Severity
 */
abstract class AsyncValidation12<T, D1, D2, D3, D4, D5, D6, D7, D8, D9, D10, D11, D12>(
    dependency1: String, dependency2: String, dependency3: String, dependency4: String,
    dependency5: String, dependency6: String, dependency7: String, dependency8: String,
    dependency9: String, dependency10: String, dependency11: String, dependency12: String
) : AbstractAsyncValidation<T>(listOf(dependency1, dependency2, dependency3, dependency4,
    dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11,
    dependency12)) {

    /**
     * @param value            The value to be validated.
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     * @param dependencyValue4 The value of the [dependency4].
     * @param dependencyValue5 The value of the [dependency5].
     * @param dependencyValue6 The value of the [dependency6].
     * @param dependencyValue7 The value of the [dependency7].
     * @param dependencyValue8 The value of the [dependency8].
     * @param dependencyValue9 The value of the [dependency9].
     * @param dependencyValue10 The value of the [dependency10].
     * @param dependencyValue11 The value of the [dependency11].
     * @param dependencyValue12 The value of the [dependency12].
     *
     * @return A flow with the potential [Issue]s.
     */
    abstract fun validate(
        value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4,
        dependencyValue5: D5, dependencyValue6: D6, dependencyValue7: D7, dependencyValue8: D8,
        dependencyValue9: D9, dependencyValue10: D10, dependencyValue11: D11,
        dependencyValue12: D12): Flow<Issue>

    /**
     * Final bridge to the twelve-parameter form, the largest of these. Values are taken by
     * position, 0 through 11, matching constructor order, so reordering the names without
     * reordering type arguments mismatches values and types. An array shorter than twelve throws
     * an index exception. Because of erasure the casts never fail here; a bad type or a null for a
     * non-nullable D fails inside the subclass.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun validate(value: T, vararg dependencyValues: Any?): Flow<Issue> =
        validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
            dependencyValues[2] as D3, dependencyValues[3] as D4, dependencyValues[4] as D5,
            dependencyValues[5] as D6, dependencyValues[6] as D7, dependencyValues[7] as D8,
            dependencyValues[8] as D9, dependencyValues[9] as D10, dependencyValues[10] as D11,
            dependencyValues[11] as D12)
}
