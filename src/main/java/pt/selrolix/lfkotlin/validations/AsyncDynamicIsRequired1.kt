package pt.selrolix.lfkotlin.validations

/**
 * A base class for building an `AsyncDynamicIsRequired` validation with 1 dependency with type
 * `D`.
 */
abstract class AsyncDynamicIsRequired1<D>(
    dependency: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency)) {

    /**
     * Entry point used with the raw values. They arrive in the same order as the dependency paths
     * given to the constructor. It is final so subclasses only implement the typed overload below.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        val (first) = dependencyValues
        // The cast is unchecked because D is erased at runtime. A value of the wrong type is not
        // caught here and only fails where the implementation uses it as D.
        @Suppress("UNCHECKED_CAST") return isRequired(first as D)
    }

    /**
     * Checks whether this element is required. Called by validation tasks. Must be implemented by
     * object extending `AsyncDynamicIsRequired1`.
     *
     * @param dependency A value of type `D`. If the dependency was not set to a value,
     * it is `null`.
     * @return Whether this field is required. If `false`, the field is not kept in validated data.
     */
    abstract suspend fun isRequired(dependency: D): Boolean
}
