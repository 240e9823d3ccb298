package pt.selrolix.lfkotlin.validations

/**
 * A base class for building an `AsyncDynamicIsRequired` validation with 6 dependency with types
 * `D1, D2, ..., D6`.
 */
abstract class AsyncDynamicIsRequired6<D1, D2, D3, D4, D5, D6>(
    dependency1: String,
    dependency2: String,
    dependency3: String,
    dependency4: String,
    dependency5: String,
    dependency6: String
) : AbstractAsyncDynamicIsRequired(
    listOf(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6)
) {

    /**
     * Final bridge to the typed overload. Index i holds the value for the dependency path passed
     * as argument i + 1 to the constructor. For example, dependencyValues[5] belongs to
     * dependency6.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Indexing is used because arrays cannot be destructured past five components. A shorter
        // array throws an index exception, and extra entries are ignored. Casts are unchecked
        // because of erasure.
        @Suppress("UNCHECKED_CAST") return isRequired(
            dependencyValues[0] as D1,
            dependencyValues[1] as D2,
            dependencyValues[2] as D3,
            dependencyValues[3] as D4,
            dependencyValues[4] as D5,
            dependencyValues[5] as D6
        )
    }

    /**
     * Checks whether this element is required. Called by validation tasks. Must be implemented by
     * object extending `AsyncDynamicIsRequired6`.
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
     * @return Whether this field is required. If `false`, the field is not kept in validated data.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1,
        dependencyValue2: D2,
        dependencyValue3: D3,
        dependencyValue4: D4,
        dependencyValue5: D5,
        dependencyValue6: D6
    ): Boolean
}
