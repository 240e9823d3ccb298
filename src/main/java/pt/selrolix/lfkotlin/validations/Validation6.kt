/*
 * Handles validations with six dependencies. The constructor's names go to AbstractValidation<T>
 * in order. The final untyped validate casts six positional values and forwards them to the
 * abstract typed validate, whose parameter order matches the names.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation6<T, D1, D2, D3, D4, D5, D6>(dependency1: String, dependency2: String, dependency3: String, dependency4: String, dependency5: String, dependency6: String) :
	AbstractValidation<T>(listOf(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6)) {
	/**
	 * Relies on position i holding the value of dependency i+1. Mismatched types slip past these
	 * erased casts, and a short array throws ArrayIndexOutOfBoundsException.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> =
		validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
				dependencyValues[2] as D3, dependencyValues[3] as D4,
				dependencyValues[4] as D5, dependencyValues[5] as D6)

	abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4, dependencyValue5: D5, dependencyValue6: D6): Sequence<Issue>
}
