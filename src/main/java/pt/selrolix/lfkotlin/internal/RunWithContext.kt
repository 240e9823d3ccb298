@file:JvmName("RunWithContextKt")

package pt.selrolix.lfkotlin.internal

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.AsyncIsRequired
import pt.selrolix.lfkotlin.AsyncValidation
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.resolvePath
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.SyncAllowedValues
import pt.selrolix.lfkotlin.SyncBound
import pt.selrolix.lfkotlin.SyncIsRequired
import pt.selrolix.lfkotlin.SyncValidation
import pt.selrolix.lfkotlin.Validation
import pt.selrolix.lfkotlin.ValidatorContext

/**
 * Wrapper to facilitate running application's computed value callbacks.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param path The path of the node whose computed value is being computed.
 * @param externalContext The external context.
 * @param computedValue The computed value object to be run.
 * @return The computed value.
 */
fun runComputedValue(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  path: String,
  externalContext: Any?,
  computedValue: ComputedValue<*>
): Any? {
  // `.compute(.)` callback expects to be received with the context scoped to the parent of the
  // node whose computed value is being computed.
  val ctx = ValidatorContext(rootSchema, rootValue, state, resolvePath(path, ".."), externalContext)
  // Unlike the other wrappers, there is no sync check here: any ComputedValue is called, and its
  // result is returned without checking it against the schema's type.
  return with(computedValue) { ctx.compute() }
}

/**
 * Wrapper to facilitate running application's `IsRequired` callbacks.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param path The path of the node whose required status is being evaluated.
 * @param externalContext The external context.
 * @param isRequired The `IsRequired` object to be run.
 * @return The value returned by the callback.
 */
fun runIsRequired(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  path: String,
  externalContext: Any?,
  isRequired: IsRequired
): Boolean {
  // `.isRequired(.)` callback expects to be received with the context scoped to the parent of the
  // node whose required status is being evaluated.
  val ctx = ValidatorContext(rootSchema, rootValue, state, resolvePath(path, ".."), externalContext)
  // SyncIsRequired is called; AsyncIsRequired is run by blocking on it. Any other IsRequired
  // implementation throws IllegalStateException instead of falling back to a default status.
  return when (isRequired) {
    is SyncIsRequired -> with(isRequired) { ctx.isRequired() }
    is AsyncIsRequired -> runBlocking { with(isRequired) { ctx.isRequired() } }
    else -> throw IllegalStateException("Unsupported `IsRequired` implementation")
  }
}

/**
 * Wrapper to facilitate running application's `AllowedValues` callbacks.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param path The path of the node whose allowed values are being evaluated.
 * @param externalContext The external context.
 * @param allowedValues The `AllowedValues` object to be run.
 * @return The value returned by the callback.
 */
fun runAllowedValues(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  path: String,
  externalContext: Any?,
  allowedValues: AllowedValues<*>
): List<Any?>? {
  // `.allowedValues(.)` callback expects to be received with the context scoped to the parent of
  // the node whose allowed values are being evaluated.
  val ctx = ValidatorContext(rootSchema, rootValue, state, resolvePath(path, ".."), externalContext)
  // Only SyncAllowedValues is handled; other implementations throw. A null result is passed
  // through to the caller unchanged.
  return when (allowedValues) {
    is SyncAllowedValues<*> -> with(allowedValues) { ctx.allowedValues() }
    else -> throw IllegalStateException("Unsupported `AllowedValues` implementation")
  }
}

/**
 * Wrapper to facilitate running application's bound callbacks.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param path The path of the node whose bound is being computed.
 * @param externalContext The external context.
 * @param bound The bound object to be run.
 * @return The computed bound.
 */
fun <T : Any?> runBound(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  path: String,
  externalContext: Any?,
  bound: Bound<T>
): T? {
  // `.bound(.)` callback expects to be received with the context scoped to the parent of the node
  // whose bound is being computed.
  val ctx = ValidatorContext(rootSchema, rootValue, state, resolvePath(path, ".."), externalContext)
  // Only SyncBound is handled; other implementations throw. A null bound from the callback is
  // passed through unchanged.
  return when (bound) {
    is SyncBound -> with(bound) { ctx.bound() }
    else -> throw IllegalStateException("Unsupported `Bound` implementation")
  }
}

/**
 * Wrapper to facilitate running application's `Validation` callbacks.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param path The path of the node whose value is being validated.
 * @param externalContext The external context.
 * @param validation The validation object to be run.
 * @return The issues returned by the validation.
 */
fun runValidation(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  path: String,
  externalContext: Any?,
  validation: Validation<*>
): Iterable<Issue> {
  // `.validate(.)` callback expects to be received with the context scoped to the node whose value
  // is being validated; the node's value is obtained by resolving the `"."` path.
  val ctx = ValidatorContext(rootSchema, rootValue, state, path, externalContext)
  // The casts to SyncValidation<Any?> and AsyncValidation<Any?> let the value read from the
  // context be passed to validate; an AsyncValidation's flow is collected by blocking on it.
  // Because this context is not moved to the parent, ctx["."] is the validated node's own value.
  @Suppress("UNCHECKED_CAST")
  return when (validation) {
    is SyncValidation<*> -> with(validation as SyncValidation<Any?>) { ctx.validate(ctx["."]) }
    is AsyncValidation<*> ->
      runBlocking { with(validation as AsyncValidation<Any?>) { ctx.validate(ctx["."]) }.toList() }
    else -> throw IllegalStateException("Unsupported `Validation` implementation")
  }
}
