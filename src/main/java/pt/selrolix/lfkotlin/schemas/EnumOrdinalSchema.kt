/*
 * Builds integer schemas whose values are limited to the ordinals of enum type T. It does this by
 * passing the ordinal list as allowedValues to intSchema or nullableIntSchema, with min and max
 * cleared. For an enum with three entries, allowedValues is [0, 1, 2]. In enumOrdinalSchema, the
 * default initialValue calls first(), which throws NoSuchElementException if T has no entries.
 */
package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Validation

/**
 * @param initialValue Default: [Enum.ordinal] of first entry of [T]
 */
inline fun <reified T : Enum<T>> enumOrdinalSchema(
    initialValue: Int = enumValues<T>().first().ordinal,
    computedValue: ComputedValue<Int>? = null,
    isClientOnly: Boolean? = null,
    validations: List<Validation<Int>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null
) = intSchema(
    initialValue = initialValue, computedValue = computedValue, isClientOnly = isClientOnly,
    allowedValues = enumValues<T>().map { it.ordinal },
    min = null, max = null, validations = validations, initialState = initialState, extra = extra
)

/**
 * Unlike enumOrdinalSchema, initialValue defaults to null here, and dynamicIsRequired is forwarded
 * under the name computedIsRequired. Validations receive Int? so they can see a missing value.
 */
inline fun <reified T : Enum<T>> nullableEnumOrdinalSchema(
    initialValue: Int? = null,
    computedValue: ComputedValue<Int>? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    dynamicIsRequired: IsRequired? = null,
    validations: List<Validation<Int?>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null,
) = nullableIntSchema(
    initialValue = initialValue, computedValue = computedValue, isClientOnly = isClientOnly,
    isRequired = isRequired, computedIsRequired = dynamicIsRequired,
    allowedValues = enumValues<T>().map { it.ordinal },
    min = null, max = null, validations = validations, initialState = initialState, extra = extra
)
