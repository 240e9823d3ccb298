@file:JvmName("DoubleSchemaKt")

package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Builds a non-nullable double schema, with isNullable always false and the three isRequired
 * options passed as null. The representsInteger flag is forwarded right after isNullable, so the
 * argument order here differs from the date factories. The arguments are positional, and several
 * neighbours share the same type: min and max, computedMin and computedMax, and the String codes.
 * A swap among them would compile without error.
 */
fun doubleSchema(
  /**
   * Value that determines if the field expects an integer value instead of arbitrary decimal.
   *
   * **Note:** This property refers to the values this field can accept, the types used both
   * internally and on the client-side are still [Double]. If the underlying number is different
   * from the truncated value of the number, the field is considered to be invalid with the
   * appropriate [IntegerRestrictionViolated] code.
   */
  representsInteger: Boolean = false,
  /**
   * The initial value currently registered in this schema. This value may exist even when
   * there's an [computedInitialValue] that uses value functions to compute a different
   * initial value.
   */
  initialValue: Double? = null,
  /**
   * Functions that when applied to the values of dependencies compute a new initial value.
   * Only one function application may return a defined value, that value will automatically be
   * the initial value of the associated field.
   */
  computedInitialValue: InitialValue<Double>? = null,
  /**
   * The function that computes the value currently registered in this schema based on the value
   * functions of dependencies.
   */
  computedValue: ComputedValue<Double>? = null,
  /**
   * The code associated with the [ComputedValueMismatch] error that will be returned in the
   * [State] of fields that don't match their [computedValue].
   */
  mismatchedComputedCode: String? = null,
  /**
   * Value that determines if the server will send this schema to the client. If it is not
   * defined, then server side code is responsible for setting the value.
   */
  isClientOnly: Boolean? = null,
  /**
   * The list of values that this field can be set to, if 'null', any value is allowed.
   */
  allowedValues: List<Double>? = null,
  /**
   * The function that computes the values to which this field can be set to.
   */
  computedAllowedValues: AllowedValues<Double>? = null,
  /**
   * The code associated with the [DisallowedValue] error that will be returned when the value
   * the user has input is not allowed.
   */
  disallowedValueCode: String? = null,
  /**
   * The minimum value accepted, or 'null' if no minimum value is defined.
   */
  min: Double? = null,
  /**
   * Function that computes the minimum accepted value based on value functions of dependencies.
   */
  computedMin: Bound<Double>? = null,
  /**
   * The code associated with the [MinValueNotReached] error that will be returned in the [State]
   * of fields whose value is smaller than [min].
   */
  minCode: String? = null,
  /**
   * The maximum value accepted, or 'null' if no maximum value is defined.
   */
  max: Double? = null,
  /**
   * Function that computes the maximum accepted value based on value functions of dependencies.
   */
  computedMax: Bound<Double>? = null,
  /**
   * The code associated with the [MaxValueExceeded] error that will be returned in the [State]
   * of fields whose value is greater than [max].
   */
  maxCode: String? = null,
  /**
   * The list of validations to run for this field. Validations are functions that take
   * the field value and return a [ValidationFailure] instance (defined for validation) or
   * 'null' (indicating that the field value is valid).
   */
  validations: List<Validation<Double>>? = null,
  initialState: Map<String, Any>? = null,
  /**
   * Field for storing arbitrary additional data in the schema.
   */
  extra: Map<String, Any>? = null
): Schema<Double> = doubleSchemaImpl(
    false, representsInteger, initialValue, computedInitialValue, computedValue, mismatchedComputedCode,
    isClientOnly, null, null, null, allowedValues,
    computedAllowedValues, disallowedValueCode, min, computedMin, minCode, max, computedMax, maxCode, validations,
    initialState, extra
)

/**
 * The nullable variant passes true for isNullable and forwards the isRequired options. Every other
 * argument goes through in the same positional order as in doubleSchema.
 */
fun nullableDoubleSchema(
  /**
   * Value that determines if the field expects an integer value instead of arbitrary decimal.
   *
   * **Note:** This property refers to the values this field can accept, the types used both
   * internally and on the client-side are still [Double]. If the underlying number is different
   * from the truncated value of the number, the field is considered to be invalid with the
   * appropriate [IntegerRestrictionViolated] code.
   */
  representsInteger: Boolean = false,
  /**
   * The initial value currently registered in this schema. This value may exist even when
   * there's an [computedInitialValue] that uses value functions to compute a different
   * initial value.
   */
  initialValue: Double? = null,
  /**
   * Functions that when applied to the values of dependencies compute a new initial value.
   * Only one function application may return a defined value, that value will automatically be
   * the initial value of the associated field.
   */
  computedInitialValue: InitialValue<Double>? = null,
  /**
   * The function that computes the value currently registered in this schema based on the value
   * functions of dependencies.
   */
  computedValue: ComputedValue<Double>? = null,
  /**
   * The code associated with the [ComputedValueMismatch] error that will be returned in the
   * [State] of fields that don't match their [computedValue].
   */
  mismatchedComputedCode: String? = null,
  /**
   * Value that determines if the server will send this schema to the client. If it is not
   * defined, then server side code is responsible for setting the value.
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
  /**
   * The list of values that this field can be set to, if 'null', any value is allowed.
   */
  allowedValues: List<Double>? = null,
  /**
   * The function that computes the values to which this field can be set to.
   */
  computedAllowedValues: AllowedValues<Double>? = null,
  /**
   * The code associated with the [DisallowedValue] error that will be returned when the value
   * the user has input is not allowed.
   */
  disallowedValueCode: String? = null,
  /**
   * The minimum value accepted, or 'null' if no minimum value is defined.
   */
  min: Double? = null,
  /**
   * Function that computes the minimum accepted value based on value functions of dependencies.
   */
  computedMin: Bound<Double>? = null,
  /**
   * The code associated with the [MinValueNotReached] error that will be returned in the [State]
   * of fields whose value is smaller than [min].
   */
  minCode: String? = null,
  /**
   * The maximum value accepted, or 'null' if no maximum value is defined.
   */
  max: Double? = null,
  /**
   * Function that computes the maximum accepted value based on value functions of dependencies.
   */
  computedMax: Bound<Double>? = null,
  /**
   * The code associated with the [MaxValueExceeded] error that will be returned in the [State]
   * of fields whose value is greater than [max].
   */
  maxCode: String? = null,
  /**
   * The list of validations to run for this field. Validations are functions that take
   * the field value and return a [ValidationFailure] instance (defined for validation) or
   * 'null' (indicating that the field value is valid).
   */
  validations: List<Validation<Double>>? = null,
  initialState: Map<String, Any>? = null,
  /**
   * Field for storing arbitrary additional data in the schema.
   */
  extra: Map<String, Any>? = null
): Schema<Double> = doubleSchemaImpl(
    true, representsInteger, initialValue, computedInitialValue, computedValue, mismatchedComputedCode, isClientOnly,
    isRequired, computedIsRequired, isRequiredCode, allowedValues,
    computedAllowedValues, disallowedValueCode, min, computedMin, minCode, max, computedMax, maxCode, validations,
    initialState, extra
)
