/*
 * Passes three dependency names to AbstractValidation<T> as an ordered list. The final validate
 * casts the untyped values in that order before calling the typed abstract validate.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation3<T, D1, D2, D3>(dependency1: String, dependency2: String, dependency3: String) :
	AbstractValidation<T>(listOf(dependency1, dependency2, dependency3)) {
	/**
	 * A missing third value throws ArrayIndexOutOfBoundsException; erased casts let a wrong type
	 * through until the subclass uses it.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> =
		validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
				dependencyValues[2] as D3)

	abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3): Sequence<Issue>
}
