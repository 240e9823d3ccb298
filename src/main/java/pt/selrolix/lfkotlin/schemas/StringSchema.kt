package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * The constructor is internal, so outside this module instances come only from the factory
 * functions. minLength and maxLength are Int and are stored as given.
 */
class StringSchema internal constructor(
    override val isNullable: Boolean,
    override val initialValue: String?,
    override val computedValue: ComputedValue<String?>?,
    override val isClientOnly: Boolean?,
    override val isRequired: Boolean?,
    override val dynamicIsRequired: DynamicIsRequired?,
    override val allowedValues: List<String?>?,
    val minLength: Int?,
    val maxLength: Int?,
    override val validations: List<Validation<String?>>?,
    override val initialState: Map<String?, Any?>?,
    override val extra: Map<String?, Any?>?
): Schema<String>
