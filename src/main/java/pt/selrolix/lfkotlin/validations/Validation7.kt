/*
 * Typed seven-dependency layer over AbstractValidation<T>. The dependency names are stored as an
 * ordered list through the superclass constructor. The final vararg validate casts each element
 * positionally, then calls the abstract seven-argument validate that subclasses implement to
 * produce a Sequence of issues.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation7<T, D1, D2, D3, D4, D5, D6, D7>(dependency1: String, dependency2: String, dependency3: String, dependency4: String, dependency5: String, dependency6: String, dependency7: String) :
	AbstractValidation<T>(listOf(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7)) {
	/**
	 * Index 6 maps to D7. The casts are unchecked, so null or mistyped values pass here and fail
	 * only on use. Fewer than seven elements throws ArrayIndexOutOfBoundsException.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> =
		validate(value, dependencyValues[0] as D1, dependencyValues[1] as D2,
				dependencyValues[2] as D3, dependencyValues[3] as D4,
				dependencyValues[4] as D5, dependencyValues[5] as D6,
				dependencyValues[6] as D7)

	abstract fun validate(value: T, dependencyValue1: D1, dependencyValue2: D2, dependencyValue3: D3, dependencyValue4: D4, dependencyValue5: D5, dependencyValue6: D6, dependencyValue7: D7): Sequence<Issue>
}
