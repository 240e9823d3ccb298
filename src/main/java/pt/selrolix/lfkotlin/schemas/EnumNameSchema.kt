package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.InitialValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation

/**
 * Creates an enumNameSchema.
 *
 * @param initialValue The value that memory is initialized to.
 * @param computedInitialValue The value that memory is initialized to if not provided.
 * @param computedValue The computed value of this schema.
 * @param mismatchedComputedCode The code to use on inconsistent computedValue issues.
 * @param isClientOnly Whether values of this schema won't be sent to the server.
 * @param disallowedValueCode The code to use on disallowed value issues.
 * @param validations The list of validations that are applied to the value.
 * @param initialState The schema's initial state.
 * @param extra Extra information to include in the descriptor.
 * @return The enum name schema.
 */
inline fun <reified T : Enum<T>> enumNameSchema(
    initialValue: String? = null,
    computedInitialValue: InitialValue<String>? = null,
    computedValue: ComputedValue<String>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    disallowedValueCode: String? = null,
    validations: List<Validation<String>>? = null,
    initialState: Map<String, Any?>? = null,
    extra: Map<String, Any?>? = null,
): Schema<String> =
    stringSchema(
        initialValue = if (initialValue != null || computedInitialValue != null) {
            // When either initial value is given, initialValue passes through unchanged, even as
            // null, so a computedInitialValue alone is not overridden. Only when both are absent
            // does memory start at the first constant's name, in declaration order. That name is
            // always one of allowedValues, so a fresh value is never disallowed. enumValues<T>()
            // needs the reified T, which is why these functions are inline. An enum with no
            // constants makes first() throw NoSuchElementException, but only on this default path.
            initialValue
        } else enumValues<T>().first().name,
        computedInitialValue = computedInitialValue,
        computedValue = computedValue,
        mismatchedComputedCode = mismatchedComputedCode,
        isClientOnly = isClientOnly,
        allowedValues = enumValues<T>().map { it.name },
        disallowedValueCode = disallowedValueCode,
        validations = validations,
        initialState = initialState,
        extra = extra
    )

/**
 * Creates a nullableEnumNameSchema.
 *
 * @param initialValue The value that memory is initialized to.
 * @param computedInitialValue The value that memory is initialized to if not provided.
 * @param computedValue The computed value of this schema.
 * @param mismatchedComputedCode The code to use on inconsistent computedValue issues.
 * @param isClientOnly Whether values of this schema won't be sent to the server.
 * @param isRequired Whether a value is required when submitting.
 * @param computedIsRequired Whether a value is required when submitting.
 * @param isRequiredCode The code to use on missing value issues.
 * @param disallowedValueCode The code to use on disallowed value issues.
 * @param validations The list of validations that are applied to the value.
 * @param initialState The schema's initial state.
 * @param extra Extra information to include in the descriptor.
 * @return The nullable enum name schema.
 */
inline fun <reified T : Enum<T>> nullableEnumNameSchema(
    initialValue: String? = null,
    computedInitialValue: InitialValue<String?>? = null,
    computedValue: ComputedValue<String?>? = null,
    mismatchedComputedCode: String? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    computedIsRequired: IsRequired? = null,
    isRequiredCode: String? = null,
    disallowedValueCode: String? = null,
    validations: List<Validation<String?>>? = null,
    initialState: Map<String, Any?>? = null,
    extra: Map<String, Any?>? = null,
): Schema<String?> =
    nullableStringSchema(
        initialValue = initialValue,
        computedInitialValue = computedInitialValue,
        computedValue = computedValue,
        mismatchedComputedCode = mismatchedComputedCode,
        isClientOnly = isClientOnly,
        isRequired = isRequired,
        computedIsRequired = computedIsRequired,
        isRequiredCode = isRequiredCode,
        allowedValues = enumValues<T>().map { it.name },
        disallowedValueCode = disallowedValueCode,
        validations = validations,
        initialState = initialState,
        extra = extra
    )
