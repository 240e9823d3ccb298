package pt.selrolix.lfkotlin.validations

/**
 * Abstract class for an asynchronous dynamic required validation with 7 dependencies.
 */
abstract class AsyncDynamicIsRequired7<D1, D2, D3, D4, D5, D6, D7>(
    dependency1: String, dependency2: String, dependency3: String, dependency4: String,
    dependency5: String, dependency6: String, dependency7: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency1, dependency2, dependency3, dependency4,
    dependency5, dependency6, dependency7)) {

    /**
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     * @param dependencyValue4 The value of the [dependency4].
     * @param dependencyValue5 The value of the [dependency5].
     * @param dependencyValue6 The value of the [dependency6].
     * @param dependencyValue7 The value of the [dependency7].
     *
     * @return true, if the field is required, false otherwise.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4,
        dependencyValue5: D5, dependencyValue6: D6, dependencyValue7: D7
    ): Boolean

    /**
     * Final bridge from the untyped array form to the seven-parameter form, so subclasses only
     * ever see typed values. Element i must hold the value of dependency i+1, in the order the
     * names were passed to the constructor; an array shorter than seven throws an index exception
     * before the typed method runs.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Generic casts are erased, so a value of the wrong type is not caught here; it fails
        // later, where the typed parameter is used as its concrete type. Null passes through,
        // which matters when a type argument is non-nullable.
        @Suppress("UNCHECKED_CAST")
        return isRequired(
            dependencyValues[0] as D1, dependencyValues[1] as D2, dependencyValues[2] as D3,
            dependencyValues[3] as D4, dependencyValues[4] as D5, dependencyValues[5] as D6,
            dependencyValues[6] as D7
        )
    }
}
