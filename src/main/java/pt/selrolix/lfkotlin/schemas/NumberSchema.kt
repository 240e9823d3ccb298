/*
 * Describes a numeric field for a schema. Each setting has a fixed value, often a computed form,
 * and for checks a code string. The internal constructor means instances are built inside the
 * module, for example by shortSchemaImpl.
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
 * min and max each come with a computed form (computedMin, computedMax) and a code (minCode,
 * maxCode). representsInteger is the only parameter with a default, false.
 */
class NumberSchema<T : Number> internal constructor(
    override val isNullable: Boolean,
    override val initialValue: T?,
    override val computedInitialValue: InitialValue<T>?,
    override val computedValue: ComputedValue<T>?,
    override val mismatchedComputedCode: String?,
    override val isClientOnly: Boolean?,
    override val isRequired: Boolean?,
    override val computedIsRequired: IsRequired?,
    override val isRequiredCode: String?,
    override val allowedValues: List<T>?,
    override val computedAllowedValues: AllowedValues<T>?,
    override val disallowedValueCode: String?,
    val min: T?,
    val computedMin: Bound<T>?,
    val minCode: String?,
    val max: T?,
    val computedMax: Bound<T>?,
    val maxCode: String?,
    override val validations: List<Validation<T>>?,
    override val initialState: Map<String, Any?>?,
    override val extra: Map<String, Any?>?,
    val representsInteger: Boolean = false
): Schema<T> {
    /**
     * Uses equals on the boxed values, so two nulls are equal and null never equals a number.
     */
    override fun valuesAreEqual(value1: T?, value2: T?): Boolean = value1 == value2
}
