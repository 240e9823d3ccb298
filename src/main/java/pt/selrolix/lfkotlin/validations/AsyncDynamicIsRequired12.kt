package pt.selrolix.lfkotlin.validations

/**
 * A base class for building an `AsyncDynamicIsRequired` validation with 12 dependency with types
 * `D1, D2, ..., D12`.
 */
abstract class AsyncDynamicIsRequired12<D1, D2, D3, D4, D5, D6, D7, D8, D9, D10, D11, D12>(
    dependency1: String,
    dependency2: String,
    dependency3: String,
    dependency4: String,
    dependency5: String,
    dependency6: String,
    dependency7: String,
    dependency8: String,
    dependency9: String,
    dependency10: String,
    dependency11: String,
    dependency12: String
) : AbstractAsyncDynamicIsRequired(
    listOf(
        dependency1, dependency2, dependency3, dependency4, dependency5,
        dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12
    )
) {

    /**
     * Final bridge from the untyped array to the typed overload. Index i holds the value for the
     * dependency path passed as argument i + 1 to the constructor. For example,
     * dependencyValues[11] belongs to dependency12.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Indexing reads exactly the first twelve entries. A shorter array throws an index
        // exception, and extra entries are ignored. Because of erasure, a value of the wrong type
        // is not caught by these casts.
        @Suppress("UNCHECKED_CAST") return isRequired(
            dependencyValues[0] as D1,
            dependencyValues[1] as D2,
            dependencyValues[2] as D3,
            dependencyValues[3] as D4,
            dependencyValues[4] as D5,
            dependencyValues[5] as D6,
            dependencyValues[6] as D7,
            dependencyValues[7] as D8,
            dependencyValues[8] as D9,
            dependencyValues[9] as D10,
            dependencyValues[10] as D11,
            dependencyValues[11] as D12
        )
    }

    /**
     * Checks whether this element is required. Called by validation tasks. Must be implemented by
     * object extending `AsyncDynamicIsRequired12`.
     *
     * @param dependencyValue1 A value of type `D1`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue2 A value of type `D2`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue3 A value of type `D3`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue4 A value of type `D4`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue5 A value of type `D5`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue6 A value of type `D6`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue7 A value of type `D7`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue8 A value of type `D8`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue9 A value of type `D9`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue10 A value of type `D10`. If the dependency was not set to a value, it
     * is `null`.
     * @param dependencyValue11 A value of type `D11`. If the dependency was not set to a value, it
     * is `null`.
     * @param dependencyValue12 A value of type `D12`. If the dependency was not set to a value, it
     * is `null`.
     * @return Whether this field is required. If `false`, the field is not kept in validated data.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1,
        dependencyValue2: D2,
        dependencyValue3: D3,
        dependencyValue4: D4,
        dependencyValue5: D5,
        dependencyValue6: D6,
        dependencyValue7: D7,
        dependencyValue8: D8,
        dependencyValue9: D9,
        dependencyValue10: D10,
        dependencyValue11: D11,
        dependencyValue12: D12
    ): Boolean
}
