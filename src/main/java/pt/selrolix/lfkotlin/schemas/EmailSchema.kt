package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation
import pt.selrolix.lfkotlin.util.isRequiredToBound

/**
 * Issue code used by EmailValidation when no invalidEmailCode is passed to it or to emailSchema.
 */
val INVALID_EMAIL_CODE: String = "LF_INVALID_EMAIL"
/**
 * Sent as the "type" entry of the issue data, alongside the code, on every invalid email issue.
 */
val INVALID_EMAIL_TYPE: String = "invalidEmail"
/**
 * Local part: one or more letters, digits or listed symbols, then "@", then dot-separated labels.
 * Each label starts and ends with a letter or digit and is at most 63 characters (1 + 61 + 1).
 * Zero further labels are allowed, so "user@localhost" matches, while "a@-x.com" fails. ${'$'}
 * puts a literal "$" into the raw string, since a bare "$" would start a template.
 */
val EMAIL_REGEX =
    """^[a-zA-Z0-9.!#${'$'}%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*${'$'}""".toRegex()

/**
 * Creates an emailSchema.
 *
 * @param initialValue The value that memory is initialized to.
 * @param computedInitialValue The value that memory is initialized to if not provided.
 * @param computedValue The computed value of this schema.
 * @param mismatchedComputedCode The code to use on inconsistent computedValue issues.
 * @param isClientOnly Whether values of this schema won't be sent to the server.
 * @param skipValidations Whether to skip the base validations for this schema.
 * @param allowedValues The list of values that are allowed to be submitted.
 * @param computedAllowedValues The list of values that are allowed to be submitted.
 * @param disallowedValueCode The code to use on disallowed value issues.
 * @param isRequired Whether a value is required when submitting.
 * @param computedIsRequired Whether a value is required when submitting.
 * @param isRequiredCode The code to use on missing value issues.
 * @param maxLength The maximum allowed length of the string.
 * @param computedMaxLength Optional function to compute the maximum allowed length of the string.
 * @param maxLengthCode The code to use on too long issues.
 * @param emailRegex The regular expression used to verify valid emails.
 * @param invalidEmailCode The code to use on invalid email issues.
 * @param validations The list of validations that are applied to the value.
 * @param initialState The schema's initial state.
 * @param extra Extra information to include in the descriptor.
 * @return The email schema.
 */
fun emailSchema(
    initialValue: String? = null,
    computedInitialValue: InitialValue<String>? = null,
    computedValue: ComputedValue<String>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    skipValidations: Boolean = false,
    allowedValues: List<String>? = null,
    computedAllowedValues: AllowedValues<String>? = null,
    disallowedValueCode: String? = null,
    isRequired: Boolean? = null,
    computedIsRequired: IsRequired? = null,
    isRequiredCode: String? = null,
    maxLength: Int? = null,
    computedMaxLength: Bound<Int>? = null,
    maxLengthCode: String? = null,
    emailRegex: Regex? = null,
    invalidEmailCode: String? = null,
    validations: List<Validation<String>>? = null,
    initialState: Map<String, Any?>? = null,
    extra: Map<String, Any?>? = null,
): Schema<String> =
    stringSchema(
        initialValue = initialValue,
        computedInitialValue = computedInitialValue,
        computedValue = computedValue,
        mismatchedComputedCode = mismatchedComputedCode,
        isClientOnly = isClientOnly,
        allowedValues = allowedValues,
        computedAllowedValues = computedAllowedValues,
        disallowedValueCode = disallowedValueCode,
        // A required value is expressed as a minimum length of 1
        minLength = if (isRequired == true) 1 else null,
        computedMinLength = computedIsRequired?.let { isRequiredToBound(it, 1) },
        minLengthCode = isRequiredCode ?: "LF_IS_REQUIRED",
        maxLength = maxLength,
        computedMaxLength = computedMaxLength,
        maxLengthCode = maxLengthCode,
        validations =
            (if (skipValidations) emptyList() else listOf(EmailValidation(invalidEmailCode, emailRegex))) +
                (validations ?: emptyList()),
        initialState = initialState,
        extra = extra
    )
