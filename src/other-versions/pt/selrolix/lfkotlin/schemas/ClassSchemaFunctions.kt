/*
 * Builds class schemas by running a caller-supplied builder lambda on a fresh ClassSchemaBuilder,
 * then passing the children it collected and the optional settings to classSchemaImpl. The two
 * entry points differ only in nullability and in whether the required settings are forwarded.
 * JvmName makes Java see these functions as static methods of ClassSchemaKt.
 */
@file:JvmName("ClassSchemaKt")

package pt.selrolix.lfKotlin.schemas

import pt.selrolix.lfKotlin.ComputedValue
import pt.selrolix.lfKotlin.DynamicIsRequired
import pt.selrolix.lfKotlin.Validation

/**
 * In this non-nullable variant, isRequired and dynamicIsRequired are always passed as null,
 * because the caller cannot supply them.
 */
fun <T : Any> classSchema(
    classSchemaBuilder: ClassSchemaBuilder<T>.() -> Unit,
    initialValue: T? = null,
    computedValue: ComputedValue<T>? = null,
    isClientOnly: Boolean? = null,
    allowedValues: List<T>? = null,
    validations: List<Validation<T>>? = null,
    extra: Map<String, Any?>? = null,
    initialState: Map<String, Any?>? = null
): ClassSchema<T> {
  val builder = ClassSchemaBuilder<T>()
  // The lambda must run before childrenSchemas is read, so that every child it declares ends up in
  // the schema.
  builder.classSchemaBuilder()
  return classSchemaImpl(
      builder.childrenSchemas,
      isNullable = false,
      initialValue = initialValue,
      computedValue = computedValue,
      isClientOnly = isClientOnly,
      isRequired = null,
      dynamicIsRequired = null,
      allowedValues = allowedValues,
      validations = validations,
      initialState = initialState,
      extra = extra
  )
}

/**
 * This nullable variant also forwards the caller's isRequired and dynamicIsRequired unchanged.
 */
fun <T : Any> nullableClassSchema(
    classSchemaBuilder: ClassSchemaBuilder<T>.() -> Unit,
    initialValue: T? = null,
    computedValue: ComputedValue<T>? = null,
    isClientOnly: Boolean? = null,
    isRequired: Boolean? = null,
    dynamicIsRequired: DynamicIsRequired? = null,
    allowedValues: List<T>? = null,
    validations: List<Validation<T>>? = null,
    extra: Map<String, Any?>? = null,
    initialState: Map<String, Any?>? = null
): ClassSchema<T> {
  val builder = ClassSchemaBuilder<T>()
  builder.classSchemaBuilder()
  return classSchemaImpl(
      builder.childrenSchemas,
      isNullable = true,
      initialValue = initialValue,
      computedValue = computedValue,
      isClientOnly = isClientOnly,
      isRequired = isRequired,
      dynamicIsRequired = dynamicIsRequired,
      allowedValues = allowedValues,
      validations = validations,
      initialState = initialState,
      extra = extra
  )
}
