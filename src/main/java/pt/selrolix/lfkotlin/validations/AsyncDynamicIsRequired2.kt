package pt.selrolix.lfkotlin.validations

/**
 * A base class for building an `AsyncDynamicIsRequired` validation with 2 dependency with types
 * `D1, D2`.
 */
abstract class AsyncDynamicIsRequired2<D1, D2>(
    dependency1: String,
    dependency2: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency1, dependency2)) {

    /**
     * Final bridge to the typed overload. The positions in the array follow the order of
     * dependency1 and dependency2 in the constructor.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Destructuring uses component1 and component2, which need at least two entries. Any extra
        // entries are ignored.
        val (first, second) = dependencyValues
        @Suppress("UNCHECKED_CAST") return isRequired(first as D1, second as D2)
    }

    /**
     * Checks whether this element is required. Called by validation tasks. Must be implemented by
     * object extending `AsyncDynamicIsRequired2`.
     *
     * @param dependencyValue1 A value of type `D1`. If the dependency was not set to a value, it is
     * `null`.
     * @param dependencyValue2 A value of type `D2`. If the dependency was not set to a value, it is
     * `null`.
     * @return Whether this field is required. If `false`, the field is not kept in validated data.
     */
    abstract suspend fun isRequired(dependencyValue1: D1, dependencyValue2: D2): Boolean
}
