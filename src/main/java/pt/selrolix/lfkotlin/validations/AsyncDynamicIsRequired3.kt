package pt.selrolix.lfkotlin.validations

/**
 * A base class for building an `AsyncDynamicIsRequired` validation with 3 dependency with types
 * `D1, D2, D3`.
 */
abstract class AsyncDynamicIsRequired3<D1, D2, D3>(
    dependency1: String,
    dependency2: String,
    dependency3: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency1, dependency2, dependency3)) {

    /**
     * Final bridge to the typed overload. The positions in the array follow the constructor order
     * of dependency1 to dependency3.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Destructuring needs at least three entries, or it throws an index exception. Any extra
        // entries are ignored. Casts to D1 to D3 are unchecked because of erasure.
        val (first, second, third) = dependencyValues
        @Suppress("UNCHECKED_CAST") return isRequired(
            first as D1,
            second as D2,
            third as D3
        )
    }

    /**
     * Checks whether this element is required. Called by validation tasks. Must be implemented by
     * object extending `AsyncDynamicIsRequired3`.
     *
     * @param dependencyValue1 A value of type `D1`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue2 A value of type `D2`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue3 A value of type `D3`. If the dependency was not set to a value, it is
     * `null`.
     * @return Whether this field is required. If `false`, the field is not kept in validated data.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1,
        dependencyValue2: D2,
        dependencyValue3: D3
    ): Boolean
}
