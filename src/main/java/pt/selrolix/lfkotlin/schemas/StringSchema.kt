/*
 * Describes a text field for a schema, pairing fixed settings with computed forms and code
 * strings, and limiting length rather than value. The type parameter is fixed at String?, so
 * nullable and non-nullable text fields share this one class and differ only in isNullable.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * minLength and maxLength are Int character counts with Bound<Int> computed forms. This holds
 * whatever the field's nullability.
 */
class StringSchema internal constructor(
    override val isNullable: Boolean,
    override val initialValue: String?,
    override val computedInitialValue: InitialValue<String?>?,
    override val computedValue: ComputedValue<String?>?,
    override val mismatchedComputedCode: String?,
    override val isClientOnly: Boolean?,
    override val isRequired: Boolean?,
    override val computedIsRequired: IsRequired?,
    override val isRequiredCode: String?,
    override val allowedValues: List<String?>?,
    override val computedAllowedValues: AllowedValues<String?>?,
    override val disallowedValueCode: String?,
    val minLength: Int?,
    val computedMinLength: Bound<Int>?,
    val minLengthCode: String?,
    val maxLength: Int?,
    val computedMaxLength: Bound<Int>?,
    val maxLengthCode: String?,
    override val validations: List<Validation<String?>>?,
    override val initialState: Map<String, Any?>?,
    override val extra: Map<String, Any?>?
): Schema<String?> {
    /**
     * Compares string contents with equals. Two separately built "ab" strings match, two nulls are
     * equal, and null never equals a string.
     */
    override fun valuesAreEqual(value1: String?, value2: String?): Boolean = value1 == value2
}
