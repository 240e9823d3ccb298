package pt.selrolix.lfkotlin

/**
 * The context in which the application's callbacks run: the path of the node they run at, and
 * access to the values and state of other nodes by paths relative to it.
 */
public interface Context {
  /** The absolute path of the node this context is at. */
  public val currentPath: String

  /** Returns a context at the given path, relative to [currentPath]. */
  public fun relativeContext(relativePath: String): Context

  /** Returns the value at the given path, relative to [currentPath]. */
  public operator fun <T> get(relativePath: String): T

  /** Returns the state property [prop] of the node at the given path, relative to [currentPath]. */
  public fun <T> getStateProperty(relativePath: String, prop: String): T
}
