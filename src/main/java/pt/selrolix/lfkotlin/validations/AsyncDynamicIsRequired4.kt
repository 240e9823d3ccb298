package pt.selrolix.lfkotlin.validations

/**
 * A base class for building an `AsyncDynamicIsRequired` validation with 4 dependency with types
 * `D1, D2, ..., D4`.
 */
abstract class AsyncDynamicIsRequired4<D1, D2, D3, D4>(
    dependency1: String,
    dependency2: String,
    dependency3: String,
    dependency4: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency1, dependency2, dependency3, dependency4)) {

    /**
     * Final bridge to the typed overload. The positions in the array follow the constructor order
     * of dependency1 to dependency4.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Destructuring needs at least four entries, or it throws an index exception. Any extra
        // entries are ignored. Casts to D1 to D4 are unchecked because of erasure, so a wrong type
        // fails only where it is used.
        val (first, second, third, fourth) = dependencyValues
        @Suppress("UNCHECKED_CAST") return isRequired(
            first as D1,
            second as D2,
            third as D3,
            fourth as D4
        )
    }

    /**
     * Checks whether this element is required. Called by validation tasks. Must be implemented by
     * object extending `AsyncDynamicIsRequired4`.
     *
     * @param dependencyValue1 A value of type `D1`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue2 A value of type `D2`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue3 A value of type `D3`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue4 A value of type `D4`. If the dependency was not set to a value, it is
     * `null`.
     * @return Whether this field is required. If `false`, the field is not kept in validated data.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1,
        dependencyValue2: D2,
        dependencyValue3: D3,
        dependencyValue4: D4
    ): Boolean
}
