package pt.selrolix.lfkotlin

const val PATH_ID_PLACEHOLDER: String = "?"
const val ARRAY_MAX_SIZE: Int = 2147483645

/**
 * ".." at the root is dropped instead of failing; "" and "." are skipped, so "//" and a trailing
 * "/" collapse.
 */
private fun normalizeList(pathList: List<String>): List<String> {
  val resolved = mutableListOf<String>()
  for (it in pathList) {
    when (it) {
      ".." -> {
        if (resolved.count() > 0) {
          resolved.removeLast()
        }
      }
      "", "." -> {
      }
      else -> resolved.add(it)
    }
  }

  return resolved
}

/**
 * Returns true to an absolute path;
 */
fun isAbsolutePath(path: String): Boolean {
  return path.isNotEmpty() && path[0] == '/'
}

/**
 * Appends an item to a path.
 */
fun appendToPath(path: String, id: String): String {
  // Avoids a double slash when the path is "/".
  if (path.endsWith("/")) {
    return path + id
  }

  return "$path/$id"
}

/**
 * Resolves a path to a list.
 */
fun resolvePathToList(currentPath: String, path: String): List<String> {
  // Throws IllegalArgumentException if currentPath is relative.
  require(isAbsolutePath(currentPath)) { "First argument must be an absolute path" }

  // Relative paths are joined to currentPath, e.g. "/a/b" with "../c" gives ["a", "c"].
  val fullPath = if (isAbsolutePath(path)) path else "$currentPath/$path"
  return normalizeList(fullPath.split('/'))
}

/**
 * Resolves a path.
 */
fun resolvePath(currentPath: String, path: String): String {
  val list = resolvePathToList(currentPath, path)
  return listToPath(list)
}

/**
 * Joins a list of items into a path.
 */
fun listToPath(pathList: List<String>): String {
  // An empty list gives "/".
  return pathList.joinToString(prefix = "/", separator = "/")
}

/**
 * Tells if id is a valid array index. It has to be a valid integer between `0` and [ARRAY_MAX_SIZE].
 */
fun isValidPathIndex(id: String, acceptPlaceholder: Boolean = false): Boolean {
  if (acceptPlaceholder && id == PATH_ID_PLACEHOLDER) {
    return true
  }

  // Non-numbers and values outside Int range give null and so are rejected, as are negatives.
  val idNum = id.toIntOrNull()
  return if (idNum != null) idNum in 0..ARRAY_MAX_SIZE else false
}

/**
 * Tells if id is a valid object id. It can be any string that can be represented in JSON and does
 * not contain the '/' character. Additionally, it cannot be "." or "..", because of path
 * resolution.
 */
fun isValidPathId(id: String): Boolean {
  return id != "." && id != ".." && !id.contains('/')
}

/**
 * Tells if `path1` is a subpath of `path2`.
 *
 * `path1` is considered a subpath when it is shorter and `path2` lies under it.
 */
fun isSubpath(path1: String, path2: String): Boolean {
  // Compares raw strings without resolving: "/a" is a subpath of "/a/b" but not of "/ab"; "/" is a
  // subpath of every longer path.
  return path1.count() < path2.count() && (path1 == "/" || path2.startsWith("$path1/"))
}

/**
 * Tells if both paths have the same items, where [PATH_ID_PLACEHOLDER] matches any item.
 */
fun pathsMatch(path1: String, path2: String): Boolean {
  // Both are resolved against "/", so "a/b" and "/a/./b" match.
  val path1List = resolvePathToList("/", path1)
  val path2List = resolvePathToList("/", path2)
  return (path1List.count() == path2List.count()) && path1List.withIndex().all {
    it.value == PATH_ID_PLACEHOLDER || path2List[it.index] == PATH_ID_PLACEHOLDER || it.value == path2List[it.index]
  }
}

/**
 * Tells if `path1` is shorter than `path2` and matches its leading items, where
 * [PATH_ID_PLACEHOLDER] matches any item.
 */
fun isMatchingSubpath(path1: String, path2: String): Boolean {
  val path1List = resolvePathToList("/", path1)
  val path2List = resolvePathToList("/", path2)
  // Only the first path1List.count() items of path2List are checked.
  return (path1List.count() < path2List.count()) && path1List.withIndex().all {
    it.value == PATH_ID_PLACEHOLDER || path2List[it.index] == PATH_ID_PLACEHOLDER || it.value == path2List[it.index]
  }
}
