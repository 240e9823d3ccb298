/*
 * Bridges AbstractValidation<T>'s generic vararg validate to a strongly typed twelve-dependency
 * form. The constructor forwards the twelve names as an ordered list. The final override casts the
 * values positionally and passes them to the abstract validate, so subclasses only ever see typed
 * arguments.
 */
package pt.selrolix.lfkotlin.validations

import pt.selrolix.lfkotlin.Issue

/**
 * Abstract base for validations with dependencies.
 */
abstract class Validation12<T, D1, D2, D3, D4, D5, D6, D7, D8, D9, D10, D11, D12>(
	dependency1: String,
	dependency2: String,
	dependency3: String,
	dependency4: String,
	dependency5: String,
	dependency6: String,
	dependency7: String,
	dependency8: String,
	dependency9: String,
	dependency10: String,
	dependency11: String,
	dependency12: String
) : AbstractValidation<T>(
		listOf(
			dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8,
			dependency9, dependency10, dependency11, dependency12
		)
	) {
	/**
	 * Each element is cast to the type parameter at the same position, so dependencyValues[11]
	 * becomes D12. Because the casts are unchecked against erased types, null passes through and a
	 * wrong type fails only on use. Fewer than twelve elements throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Suppress("UNCHECKED_CAST")
	final override fun validate(value: T, vararg dependencyValues: Any?): Sequence<Issue> =
		validate(
			value, dependencyValues[0] as D1, dependencyValues[1] as D2,
			dependencyValues[2] as D3, dependencyValues[3] as D4,
			dependencyValues[4] as D5, dependencyValues[5] as D6,
			dependencyValues[6] as D7, dependencyValues[7] as D8,
			dependencyValues[8] as D9, dependencyValues[9] as D10,
			dependencyValues[10] as D11, dependencyValues[11] as D12
		)

	/**
	 * Subclass hook; dependencyValueN corresponds to the Nth name given to the constructor.
	 */
	abstract fun validate(
		value: T,
		dependencyValue1: D1,
		dependencyValue2: D2,
		dependencyValue3: D3,
		dependencyValue4: D4,
		dependencyValue5: D5,
		dependencyValue6: D6,
		dependencyValue7: D7,
		dependencyValue8: D8,
		dependencyValue9: D9,
		dependencyValue10: D10,
		dependencyValue11: D11,
		dependencyValue12: D12
	): Sequence<Issue>
}
