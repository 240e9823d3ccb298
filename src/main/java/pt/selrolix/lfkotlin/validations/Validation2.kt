/*
 * Adapts the generic vararg validate into a typed two-dependency call. The casts are done by
 * position.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation2<T, D1, D2>(dependency1: String, dependency2: String) :
	AbstractValidation<T>(listOf(dependency1, dependency2)) {
	/**
	 * Requires at least two values; index 0 maps to D1 and index 1 to D2, and the casts are
	 * unchecked.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> = validate(
		value,
		dependencyValues[0] as D1,
		dependencyValues[1] as D2
	)

	abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2): Sequence<Issue>
}
