package pt.selrolix.lfkotlin.validations

/**
 * Abstract class for an asynchronous dynamic required validation with 9 dependencies.
 */
abstract class AsyncDynamicIsRequired9<D1, D2, D3, D4, D5, D6, D7, D8, D9>(
    dependency1: String, dependency2: String, dependency3: String, dependency4: String,
    dependency5: String, dependency6: String, dependency7: String, dependency8: String,
    dependency9: String
) : AbstractAsyncDynamicIsRequired(listOf(dependency1, dependency2, dependency3, dependency4,
    dependency5, dependency6, dependency7, dependency8, dependency9)) {

    /**
     * @param dependencyValue1 The value of the [dependency1].
     * @param dependencyValue2 The value of the [dependency2].
     * @param dependencyValue3 The value of the [dependency3].
     * @param dependencyValue4 The value of the [dependency4].
     * @param dependencyValue5 The value of the [dependency5].
     * @param dependencyValue6 The value of the [dependency6].
     * @param dependencyValue7 The value of the [dependency7].
     * @param dependencyValue8 The value of the [dependency8].
     * @param dependencyValue9 The value of the [dependency9].
     *
     * @return true, if the field is required, false otherwise.
     */
    abstract suspend fun isRequired(
        dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4,
        dependencyValue5: D5, dependencyValue6: D6, dependencyValue7: D7, dependencyValue8: D8,
        dependencyValue9: D9
    ): Boolean

    /**
     * Final bridge to the nine-parameter form. Values are read by position, index 0 through 8,
     * matching the order of the nine dependency names given to the constructor. An array shorter
     * than nine throws an index exception; extra trailing values are never read.
     */
    final override suspend fun isRequired(dependencyValues: Array<Any?>): Boolean {
        // Erased generics make these casts unchecked, so a value of the wrong runtime type, or a
        // null for a non-nullable D, passes this point and fails later inside the subclass's
        // isRequired, where it is used as its declared type.
        @Suppress("UNCHECKED_CAST")
        return isRequired(
            dependencyValues[0] as D1, dependencyValues[1] as D2, dependencyValues[2] as D3,
            dependencyValues[3] as D4, dependencyValues[4] as D5, dependencyValues[5] as D6,
            dependencyValues[6] as D7, dependencyValues[7] as D8, dependencyValues[8] as D9
        )
    }
}
