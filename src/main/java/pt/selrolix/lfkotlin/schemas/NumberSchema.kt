package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Schema
import pt.selrolix.lfKotlin.Validation

/**
 * The constructor is internal, so outside this module instances come only from the factory
 * functions. min and max belong to this class, not to Schema.
 */
class NumberSchema<T : Number> internal constructor(
    override val isNullable: Boolean,
    override val initialValue: T?,
    override val computedValue: ComputedValue<T?>?,
    override val isClientOnly: Boolean?,
    override val isRequired: Boolean?,
    override val dynamicIsRequired: DynamicIsRequired?,
    override val allowedValues: List<T?>?,
    val min: T?,
    val max: T?,
    override val validations: List<Validation<T?>>?,
    override val initialState: Map<String?, Any?>?,
    override val extra: Map<String?, Any?>?
): Schema<T>
