/*
 * Provides a view over one root schema and value, anchored at a current path, for reading other
 * values and per-path state. Every relative context shares the same root, state map and extra
 * context and differs only in its resolved current path. State properties are cached by resolved
 * path and property name and are filled on first read from the schema's initial state.
 */
package pt.selrolix.lfkotlin

import kotlinx.coroutines.runBlocking
import pt.selrolix.lfkotlin.internal.lastPathPartInfo

class ValidatorContext<C>(
  private val rootSchema: Schema<*>,
  private val rootValue: Any?,
  private val state: MutableMap<String, MutableMap<String, Any?>>,
  override val currentPath: String,
  val extraContext: C
) : Context {

  override fun relativeContext(relativePath: String): Context =
    ValidatorContext(
      rootSchema,
      rootValue,
      state,
      resolvePath(currentPath, relativePath),
      extraContext
    )

  @Suppress("UNCHECKED_CAST")
  override fun <T> get(relativePath: String): T =
    lastPathPartInfo(rootSchema, rootValue, resolvePath(currentPath, relativePath), true).value as T

  // State properties are lazily initialised from the schema's initial state on first access
  @Suppress("UNCHECKED_CAST")
  override fun <T> getStateProperty(relativePath: String, prop: String): T {
    val path = resolvePath(currentPath, relativePath)
    val pathState = state.getOrPut(path) { mutableMapOf() }
    // This uses contains rather than a null check, so a cached null is returned as is and not
    // computed again.
    if (!pathState.contains(prop)) {
      val schema = lastPathPartInfo(rootSchema, rootValue, path, false).schema
      val initialState = schema.initialState
      pathState[prop] =
        if (initialState != null && initialState.contains(prop))
          when (val initialStateProp = initialState[prop]) {
            is SyncStateProperty<*> -> {
              // Initial state is computed in a context anchored at the property's own path, not at
              // the caller's path.
              with(initialStateProp) { relativeContext(path).property() }
            }
            is AsyncStateProperty<*> -> {
              // Async initial state is computed the same way, blocking until it is done.
              runBlocking { with(initialStateProp) { relativeContext(path).property() } }
            }
            else -> initialStateProp
          }
        else
          null
    }
    return pathState[prop] as T
  }

}
