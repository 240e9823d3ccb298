/*
 * Describes how a value of type T is defined. It covers nullability, initial and computed values,
 * requirement, allowed values, validations, initial state and extra data. Each has a fixed form, a
 * computed form and an error code. valuesAreEqual decides equality.
 */
package pt.selrolix.lfkotlin

public interface Schema<T> {
    public val isNullable: Boolean

    /**
     * May be null, so a schema need not give a fixed initial value.
     */
    public val initialValue: T?

    public val computedInitialValue: InitialValue<T>?

    public val computedValue: ComputedValue<T>?

    public val mismatchedComputedCode: String?

    public val isClientOnly: Boolean?

    public val isRequired: Boolean?

    public val computedIsRequired: IsRequired?

    public val isRequiredCode: String?

    public val allowedValues: List<T>?

    public val computedAllowedValues: AllowedValues<T>?

    public val disallowedValueCode: String?

    public val validations: List<Validation<T>>?

    public val initialState: Map<String, Any?>?

    public val extra: Map<String, Any?>?

    public fun valuesAreEqual(value1: T?, value2: T?): Boolean
}
