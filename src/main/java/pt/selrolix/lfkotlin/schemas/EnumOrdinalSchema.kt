package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Validation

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
    initialValue, computedValue, isClientOnly,
    allowedValues = enumValues<T>().map { it.ordinal },
    min = null, max = null, validations, initialState, extra
)

/**
 * Allowed values are T's ordinals; an enum with three entries gives [0, 1, 2]. Reordering or
 * inserting entries shifts ordinals, so stored values would map to other entries. min and max are
 * always null, and the initial value defaults to null.
 */
inline fun <reified T : Enum<T>> nullableEnumOrdinalSchema(
    initialValue: Int? = null,
    computedValue: ComputedValue<Int>? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    dynamicIsRequired: DynamicIsRequired? = null,
    validations: List<Validation<Int>>? = null,
    initialState: Map<String, Any>? = null,
    extra: Map<String, Any>? = null,
) = nullableIntSchema(
    initialValue, computedValue, isClientOnly, isRequired, dynamicIsRequired,
    allowedValues = enumValues<T>().map { it.ordinal },
    min = null, max = null, validations, initialState, extra
)
