@file:JvmName("PathInfoKt")

package pt.selrolix.lfkotlin.internal

import kotlin.reflect.KProperty1
import pt.selrolix.lfkotlin.PathException
import pt.selrolix.lfkotlin.PathPartInfo
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.appendToPath
import pt.selrolix.lfkotlin.isValidPathIndex
import pt.selrolix.lfkotlin.resolvePathToList
import pt.selrolix.lfkotlin.schemas.ClassSchema
import pt.selrolix.lfkotlin.schemas.CollectionSchema
import pt.selrolix.lfkotlin.schemas.TupleSchema

/**
 * Navigates a path from the root, returning the info of each part: the root (`"/"`, with no id)
 * first, then one part for each id of the resolved path.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param path The path to navigate, resolved against the root.
 * @param fetchValues Whether values are fetched; when false, only the schemas are navigated, and
 * the placeholder `"?"` stands for any index of an array or table.
 * @return The info of each part of the path.
 * @throws PathException If the path does not exist in the schema, or, when fetching values, in the
 * value.
 */
fun pathInfoImpl(
  rootSchema: Schema<*>,
  rootValue: Any?,
  path: String,
  fetchValues: Boolean
): List<PathPartInfo> {
  // When values are not fetched, value stays null throughout and only the schemas are navigated.
  var schema = rootSchema
  var value = if (fetchValues) rootValue else null
  var currentPath = "/"
  // The root part always comes first, so the list is never empty and last() in lastPathPartInfo
  // gives the target.
  val info = mutableListOf(PathPartInfo(currentPath, null, schema, schema.computedValue != null, value))

  for (id in resolvePathToList("/", path)) {
    // The target may be null, but a null value cannot be navigated into.
    if (fetchValues && value == null) {
      throw PathException(currentPath, "Cannot navigate into a null value")
    }
    currentPath = appendToPath(currentPath, id)
    when (schema) {
      is ClassSchema<*> -> {
        val childInfo = schema.childInfoByName[id]
          ?: throw PathException(currentPath, "No such property in class schema")
        @Suppress("UNCHECKED_CAST")
        value = if (fetchValues) (childInfo.property as KProperty1<Any, *>).get(value!!) else null
        schema = childInfo.schema
      }
      is CollectionSchema<*> -> {
        // When values are not fetched, the index may also be the placeholder, since no array is
        // read.
        if (!isValidPathIndex(id, !fetchValues)) {
          throw PathException(currentPath, "Invalid index")
        }
        if (fetchValues) {
          val elements = value as Array<*>
          // An index that passes the check can still exceed the current array, so the length is
          // checked here.
          if (id.toInt() >= elements.size) {
            throw PathException(currentPath, "Index out of bounds")
          }
          value = elements[id.toInt()]
        }
        schema = schema.elementsSchema
      }
      is TupleSchema -> {
        // A tuple index is bounded by the schema, not the value, so a shorter array yields a null
        // part instead of an exception.
        if (!isValidPathIndex(id) || id.toInt() >= schema.elementsSchemas.size) {
          throw PathException(currentPath, "Invalid tuple index")
        }
        value = if (fetchValues) (value as Array<*>).getOrNull(id.toInt()) else null
        schema = schema.elementsSchemas[id.toInt()]
      }
      else -> throw PathException(currentPath, "Schema has no children")
    }
    info.add(PathPartInfo(currentPath, id, schema, schema.computedValue != null, value))
  }
  return info
}

/**
 * Returns the info of the last part of the path.
 *
 * @see pathInfoImpl
 */
fun lastPathPartInfo(
  rootSchema: Schema<*>,
  rootValue: Any?,
  path: String,
  fetchValues: Boolean
): PathPartInfo = pathInfoImpl(rootSchema, rootValue, path, fetchValues).last()
