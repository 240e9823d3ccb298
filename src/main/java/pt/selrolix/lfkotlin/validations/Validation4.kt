/*
 * Typed adapter for four dependencies. The names are listed in order for AbstractValidation<T>.
 * The final validate casts array elements 0 to 3 to D1 through D4 and delegates to the abstract
 * overload.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation4<T, D1, D2, D3, D4>(dependency1: String, dependency2: String, dependency3: String, dependency4: String) :
	AbstractValidation<T>(listOf(dependency1, dependency2, dependency3, dependency4)) {
	/**
	 * These are unchecked casts against erased type parameters, so type errors appear later, at
	 * the point of use. Fewer than four values throws ArrayIndexOutOfBoundsException.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> =
		validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
				dependencyValues[2] as D3, dependencyValues[3] as D4)

	abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4): Sequence<Issue>
}
