/*
 * Holds the settings of a date field as an immutable Schema<Instant>, keeping each constructor
 * argument in a private property and reading it back through a getter, with no checks or defaults
 * applied here. The only logic is valuesAreEqual. The min and max date settings are members of
 * DateSchema alone, so code holding the Schema<Instant> that dateSchemaImpl returns must cast to
 * DateSchema to read them.
 */
package pt.selrolix.lfkotlin.schemas

import java.time.Instant

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

class DateSchema(
  private val isNullableValue: Boolean,
  private val initialValueValue: Instant?,
  private val computedInitialValueValue: InitialValue<Instant>?,
  private val computedValueValue: ComputedValue<Instant>?,
  private val mismatchedComputedCodeValue: String?,
  private val isClientOnlyValue: Boolean?,
  private val isRequiredValue: Boolean?,
  private val computedIsRequiredValue: IsRequired?,
  private val isRequiredCodeValue: String?,
  private val allowedValuesValue: List<Instant>?,
  private val computedAllowedValuesValue: AllowedValues<Instant>?,
  private val disallowedValueCodeValue: String?,
  registeredMinDate: Instant?,
  private val computedMinDateValue: Bound<Instant>?,
  private val minDateCodeValue: String?,
  registeredMaxDate: Instant?,
  private val computedMaxDateValue: Bound<Instant>?,
  private val maxDateCodeValue: String?,
  private val validationsValue: List<Validation<Instant>>?,
  private val initialStateValue: Map<String, Any>?,
  private val extraValue: Map<String, Any>?
) : Schema<Instant> {

  /**
   * Two nulls count as equal, and a null never equals a date. Two Instant values match only when
   * both their seconds and their nanoseconds agree.
   */
  override fun valuesAreEqual(value1: Instant?, value2: Instant?) = value1 == value2

  override val isNullable: Boolean get() = isNullableValue

  override val initialValue: Instant? get() = initialValueValue

  override val computedInitialValue: InitialValue<Instant>? get() = computedInitialValueValue

  override val computedValue: ComputedValue<Instant>? get() = computedValueValue

  override val mismatchedComputedCode: String? get() = mismatchedComputedCodeValue

  override val isClientOnly: Boolean? get() = isClientOnlyValue

  /**
   * This stays null for schemas built by dateSchema, which passes null for it, for
   * computedIsRequired and for isRequiredCode; only nullableDateSchema forwards these three
   * options.
   */
  override val isRequired: Boolean? get() = isRequiredValue

  override val computedIsRequired: IsRequired? get() = computedIsRequiredValue

  override val isRequiredCode: String? get() = isRequiredCodeValue

  override val allowedValues: List<Instant>? get() = allowedValuesValue

  override val computedAllowedValues: AllowedValues<Instant>? get() = computedAllowedValuesValue

  override val disallowedValueCode: String? get() = disallowedValueCodeValue

  /**
   * Unlike the getter-backed properties, minDate and maxDate are copied from their constructor
   * parameters once, at construction, and are not part of the Schema interface.
   */
  val minDate: Instant? = registeredMinDate

  val computedMinDate: Bound<Instant>? get() = computedMinDateValue

  val minDateCode: String? get() = minDateCodeValue

  val maxDate: Instant? = registeredMaxDate

  val computedMaxDate: Bound<Instant>? get() = computedMaxDateValue

  val maxDateCode: String? get() = maxDateCodeValue

  override val validations: List<Validation<Instant>>? get() = validationsValue

  override val initialState: Map<String, Any>? get() = initialStateValue

  override val extra: Map<String, Any>? get() = extraValue
}
