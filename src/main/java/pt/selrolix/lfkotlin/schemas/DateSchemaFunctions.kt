@file:JvmName("DateSchemaKt")

package pt.selrolix.lfkotlin.schemas

import java.time.Instant

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Builds a non-nullable date schema. It has no isRequired options and passes null for all three of
 * them, so only nullableDateSchema can set a required rule. isNullable is always false here.
 */
fun dateSchema(
  /**
   * The initial value currently registered in this schema. This value may exist even if there is
   * a [computedInitialValue] that uses value functions to compute a different initial value.
   */
  initialValue: Instant? = null,
  /**
   * Functions that when applied to the initial values of dependencies compute a new initial
   * value. Only one function application may return a defined value, that value will
   * automatically be the initial value of the associated field.
   */
  computedInitialValue: InitialValue<Instant>? = null,
  /**
   * The function that computes the value currently registered in this schema based on the value
   * functions of dependencies.
   */
  computedValue: ComputedValue<Instant>? = null,
  /**
   * The code associated with the [ComputedValueMismatch] error that will be returned in the
   * [State] of fields that don't match their [computedValue].
   */
  mismatchedComputedCode: String? = null,
  /**
   * Value that determines if the server will send this schema to the client. If it is not
   * defined, server code is responsible for setting the value correctly before sending it to the
   * client.
   */
  isClientOnly: Boolean? = null,
  /** The list of values that this field can be set to, if 'null', any value is allowed. */
  allowedValues: List<Instant>? = null,
  /**
   * The function that computes the values to which this field can be set to.
   */
  computedAllowedValues: AllowedValues<Instant>? = null,
  /**
   * The code associated with the [DisallowedValue] error that will be returned when the value
   * the user has input is not allowed.
   */
  disallowedValueCode: String? = null,
  /**
   * The minimum date of the field, or 'null' if no minimum date is defined.
   */
  minDate: Instant? = null,
  /**
   * The function that computes the minimum date of this field based on value functions of
   * dependencies.
   */
  computedMinDate: Bound<Instant>? = null,
  /**
   * The code associated with the [MinDateNotReached] error that will be returned in the [State]
   * of fields whose value is smaller than [minDate].
   */
  minDateCode: String? = null,
  /**
   * The maximum date of the field, or 'null' if no maximum date is defined.
   */
  maxDate: Instant? = null,
  /**
   * The function that computes the maximum date of this field based on value functions of
   * dependencies.
   */
  computedMaxDate: Bound<Instant>? = null,
  /**
   * The code associated with the [MaxDateExceeded] error that will be returned in the [State]
   * of fields whose value is greater than [maxDate].
   */
  maxDateCode: String? = null,
  /**
   * The list of validations to run for this field. Validations are functions that take
   * the field value and return a [ValidationFailure] instance (defined for validation) or
   * 'null' (indicating that the field value is valid).
   */
  validations: List<Validation<Instant>>? = null,
  initialState: Map<String, Any>? = null,
  /**
   * Field for storing arbitrary additional data in the schema.
   */
  extra: Map<String, Any>? = null
): Schema<Instant> = dateSchemaImpl(
    false,
    initialValue,
    computedInitialValue,
    computedValue,
    mismatchedComputedCode,
    isClientOnly,
    null,
    null,
    null,
    allowedValues,
    computedAllowedValues,
    disallowedValueCode,
    minDate,
    computedMinDate,
    minDateCode,
    maxDate,
    computedMaxDate,
    maxDateCode,
    validations,
    initialState,
    extra
)

/**
 * The nullable variant passes true for isNullable and forwards isRequired, computedIsRequired and
 * isRequiredCode. These options only matter once a missing value is allowed. All other arguments
 * go through in the same order as in dateSchema.
 */
fun nullableDateSchema(
  /**
   * The initial value currently registered in this schema. This value may exist even if there is
   * a [computedInitialValue] that uses value functions to compute a different initial value.
   */
  initialValue: Instant? = null,
  /**
   * Functions that when applied to the initial values of dependencies compute a new initial
   * value. Only one function application may return a defined value, that value will
   * automatically be the initial value of the associated field.
   */
  computedInitialValue: InitialValue<Instant>? = null,
  /**
   * The function that computes the value currently registered in this schema based on the value
   * functions of dependencies.
   */
  computedValue: ComputedValue<Instant>? = null,
  /**
   * The code associated with the [ComputedValueMismatch] error that will be returned in the
   * [State] of fields that don't match their [computedValue].
   */
  mismatchedComputedCode: String? = null,
  /**
   * Value that determines if the server will send this schema to the client. If it is not
   * defined, server code is responsible for setting the value correctly before sending it to the
   * client.
   */
  isClientOnly: Boolean? = null,
  /**
   * Value that determines if the value of this field needs to be defined to be valid. If it is
   * not defined, the default is 'false'.
   */
  isRequired: Boolean? = null,
  /**
   * The function that computes if this field is required based on the value functions of its
   * dependencies.
   */
  computedIsRequired: IsRequired? = null,
  /**
   * The code associated with the [IsRequired] error that will be returned when the field is
   * declared required but the user didn't input any value.
   */
  isRequiredCode: String? = null,
  /** The list of values that this field can be set to, if 'null', any value is allowed. */
  allowedValues: List<Instant>? = null,
  /**
   * The function that computes the values to which this field can be set to.
   */
  computedAllowedValues: AllowedValues<Instant>? = null,
  /**
   * The code associated with the [DisallowedValue] error that will be returned when the value
   * the user has input is not allowed.
   */
  disallowedValueCode: String? = null,
  /**
   * The minimum date of the field, or 'null' if no minimum date is defined.
   */
  minDate: Instant? = null,
  /**
   * The function that computes the minimum date of this field based on value functions of
   * dependencies.
   */
  computedMinDate: Bound<Instant>? = null,
  /**
   * The code associated with the [MinDateNotReached] error that will be returned in the [State]
   * of fields whose value is smaller than [minDate].
   */
  minDateCode: String? = null,
  /**
   * The maximum date of the field, or 'null' if no maximum date is defined.
   */
  maxDate: Instant? = null,
  /**
   * The function that computes the maximum date of this field based on value functions of
   * dependencies.
   */
  computedMaxDate: Bound<Instant>? = null,
  /**
   * The code associated with the [MaxDateExceeded] error that will be returned in the [State]
   * of fields whose value is greater than [maxDate].
   */
  maxDateCode: String? = null,
  /**
   * The list of validations to run for this field. Validations are functions that take
   * the field value and return a [ValidationFailure] instance (defined for validation) or
   * 'null' (indicating that the field value is valid).
   */
  validations: List<Validation<Instant>>? = null,
  initialState: Map<String, Any>? = null,
  /**
   * Field for storing arbitrary additional data in the schema.
   */
  extra: Map<String, Any>? = null
): Schema<Instant> = dateSchemaImpl(
    true,
    initialValue,
    computedInitialValue,
    computedValue,
    mismatchedComputedCode,
    isClientOnly,
    isRequired,
    computedIsRequired,
    isRequiredCode,
    allowedValues,
    computedAllowedValues,
    disallowedValueCode,
    minDate,
    computedMinDate,
    minDateCode,
    maxDate,
    computedMaxDate,
    maxDateCode,
    validations,
    initialState,
    extra
)
