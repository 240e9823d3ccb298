@file:JvmName("RunWithContextKt")

package pt.selrolix.lfkotlin.internal

import pt.selrolix.lfkotlin.AllowedValues
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.ComputedValue
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.IsRequired
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.Paths
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.SyncAllowedValues
import pt.selrolix.lfkotlin.SyncBound
import pt.selrolix.lfkotlin.SyncIsRequired
import pt.selrolix.lfkotlin.SyncValidation
import pt.selrolix.lfkotlin.Validation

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
  state: Map<String, Map<String, Any?>>,
  path: String,
  externalContext: Any?,
  computedValue: ComputedValue<*>
): Any? {
  // `.compute(.)` callback expects to be received with the context scoped to the parent of the
  // node whose computed value is being computed.
  val ctx = Context(rootSchema, rootValue, state, Paths.resolvePath(path, ".."), externalContext)
  // Unlike the other wrappers, there is no sync check here: any ComputedValue is called, and its
  // result is returned without checking it against the schema's type.
  return computedValue.compute(ctx)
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
  state: Map<String, Map<String, Any?>>,
  path: String,
  externalContext: Any?,
  isRequired: IsRequired
): Boolean {
  // `.isRequired(.)` callback expects to be received with the context scoped to the parent of the
  // node whose required status is being evaluated.
  val ctx = Context(rootSchema, rootValue, state, Paths.resolvePath(path, ".."), externalContext)
  // Only SyncIsRequired is handled. Any other IsRequired implementation throws
  // IllegalStateException instead of falling back to a default required status.
  return when (isRequired) {
    is SyncIsRequired -> isRequired.isRequired(ctx)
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
  state: Map<String, Map<String, Any?>>,
  path: String,
  externalContext: Any?,
  allowedValues: AllowedValues<*>
): List<Any?>? {
  // `.allowedValues(.)` callback expects to be received with the context scoped to the parent of
  // the node whose allowed values are being evaluated.
  val ctx = Context(rootSchema, rootValue, state, Paths.resolvePath(path, ".."), externalContext)
  // Only SyncAllowedValues is handled; other implementations throw. A null result is passed
  // through to the caller unchanged.
  return when (allowedValues) {
    is SyncAllowedValues<*> -> allowedValues.allowedValues(ctx)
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
  state: Map<String, Map<String, Any?>>,
  path: String,
  externalContext: Any?,
  bound: Bound<T>
): T? {
  // `.bound(.)` callback expects to be received with the context scoped to the parent of the node
  // whose bound is being computed.
  val ctx = Context(rootSchema, rootValue, state, Paths.resolvePath(path, ".."), externalContext)
  // Only SyncBound is handled; other implementations throw. A null bound from the callback is
  // passed through unchanged.
  return when (bound) {
    is SyncBound -> bound.bound(ctx)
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
  state: Map<String, Map<String, Any?>>,
  path: String,
  externalContext: Any?,
  validation: Validation<*>
): Iterable<Issue> {
  // `.validate(.)` callback expects to be received with the context scoped to the node whose value
  // is being validated; the node's value is obtained by resolving the `"."` path.
  val ctx = Context(rootSchema, rootValue, state, path, externalContext)
  // The cast to SyncValidation<Any?> lets the value read from the context be passed to validate.
  // Because this context is not moved to the parent, ctx["."] is the validated node's own value.
  @Suppress("UNCHECKED_CAST")
  return when (validation) {
    is SyncValidation<*> -> (validation as SyncValidation<Any?>).validate(ctx, ctx["."])
    else -> throw IllegalStateException("Unsupported `Validation` implementation")
  }
}
