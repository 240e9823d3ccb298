package pt.selrolix.lfkotlin.validations

/**
 * Abstract class for an asynchronous dynamic required validation with 8 dependencies.
 */
abstract class AsyncDynamicIsRequired8<D1, D2, D3, D4, D5, D6, D7, D8>(
    dependency1: String, dependency2: String, dependency3: String, dependency4: String,
    dependency5: String, dependency6: String, dependency7: String, dependency8: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency1, dependency2, dependency3, dependency4,
    dependency5, dependency6, dependency7, dependency8)) {

    /**
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     * @param dependencyValue4 The value of the [dependency4].
     * @param dependencyValue5 The value of the [dependency5].
     * @param dependencyValue6 The value of the [dependency6].
     * @param dependencyValue7 The value of the [dependency7].
     * @param dependencyValue8 The value of the [dependency8].
     *
     * @return true, if the field is required, false otherwise.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4,
        dependencyValue5: D5, dependencyValue6: D6, dependencyValue7: D7, dependencyValue8: D8
    ): Boolean

    /**
     * Final bridge to the eight-parameter form. Index i maps to dependency i+1 in constructor
     * order, so reordering the constructor names silently swaps values between parameters of the
     * same type. Fewer than eight values throws an index exception; any extra values beyond the
     * eighth are ignored.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // The casts to D1..D8 are unchecked because of erasure: a mismatched value, or a null for
        // a non-nullable type argument, is not rejected here and only fails where the subclass
        // first uses it as that type.
        @Suppress("UNCHECKED_CAST")
        return isRequired(
            dependencyValues[0] as D1, dependencyValues[1] as D2, dependencyValues[2] as D3,
            dependencyValues[3] as D4, dependencyValues[4] as D5, dependencyValues[5] as D6,
            dependencyValues[6] as D7, dependencyValues[7] as D8
        )
    }
}
