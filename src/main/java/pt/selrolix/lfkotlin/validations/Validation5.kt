/*
 * Converts AbstractValidation<T>'s untyped validate into a typed five-dependency call. The five
 * names are sent up as an ordered list. Subclasses implement only the typed validate, which
 * receives the values cast by position.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation5<T, D1, D2, D3, D4, D5>(dependency1: String, dependency2: String, dependency3: String, dependency4: String, dependency5: String) :
	AbstractValidation<T>(listOf(dependency1, dependency2, dependency3, dependency4, dependency5)) {
	/**
	 * Element 4 becomes D5 and so on down to element 0. The unchecked casts do not verify the
	 * generic types at runtime. An array shorter than five throws ArrayIndexOutOfBoundsException.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> =
		validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
				dependencyValues[2] as D3, dependencyValues[3] as D4,
				dependencyValues[4] as D5)

	abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4, dependencyValue5: D5): Sequence<Issue>
}
