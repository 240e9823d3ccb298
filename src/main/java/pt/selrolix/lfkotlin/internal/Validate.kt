@file:JvmName("ValidateKt")

package pt.selrolix.lfkotlin.internal

import kotlin.reflect.KProperty1
import pt.selrolix.lfkotlin.Bound
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.PATH_ID_PLACEHOLDER
import pt.selrolix.lfkotlin.PathException
import pt.selrolix.lfkotlin.Schema
import pt.selrolix.lfkotlin.Validation
import pt.selrolix.lfkotlin.appendToPath
import pt.selrolix.lfkotlin.objectOf
import pt.selrolix.lfkotlin.resolvePathToList
import pt.selrolix.lfkotlin.schemas.ClassSchema
import pt.selrolix.lfkotlin.schemas.CollectionSchema
import pt.selrolix.lfkotlin.schemas.DateSchema
import pt.selrolix.lfkotlin.schemas.NumberSchema
import pt.selrolix.lfkotlin.schemas.StringSchema
import pt.selrolix.lfkotlin.schemas.TupleSchema

/**
 * Adds an issue to the list of issues of its path.
 */
fun addIssue(issuesMap: MutableMap<String, MutableList<Issue>>, path: String, issue: Issue) {
  // A path gets a list only with its first issue, so paths without issues have no entry.
  issuesMap.getOrPut(path) { mutableListOf() }.add(issue)
}

/**
 * Validates the node at [path], whose schema is [schema] and value is [value], then its children,
 * then the schema's own validations. Issues are produced lazily, paired with their paths.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param schema The schema of the node.
 * @param value The value of the node.
 * @param path The path of the node.
 * @param externalContext The external context.
 * @return The issues found, with their paths.
 */
fun validate(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  schema: Schema<*>,
  value: Any?,
  path: String,
  externalContext: Any?
): Sequence<Pair<String, Issue>> = sequence {
  // A client-only value never reaches the server, so neither it nor its children are checked.
  if (schema.isClientOnly == true) {
    // This also skips the schema's own validations at the end.
    return@sequence
  }
  @Suppress("UNCHECKED_CAST")
  val anySchema = schema as Schema<Any?>
  // A fixed bound wins over a computed one.
  val bound = { fixed: Any?, computed: Bound<*>? ->
    fixed ?: computed?.let { runBound(rootSchema, rootValue, state, path, externalContext, it) }
  }

  // This runs before and regardless of the null check, so a null value is also compared with its
  // computed value.
  schema.computedValue?.let {
    val computedValue = runComputedValue(rootSchema, rootValue, state, path, externalContext, it)
    if (!anySchema.valuesAreEqual(value, computedValue)) {
      yield(path to Issue(schema.mismatchedComputedCode ?: "LF_MISMATCHED_COMPUTED",
        objectOf("value" to value, "computedValue" to computedValue)))
    }
  }

  if (value == null) {
    // An isRequired of true short-circuits, so computedIsRequired runs only when isRequired is
    // null or false.
    if (schema.isRequired == true || schema.computedIsRequired?.let {
        runIsRequired(rootSchema, rootValue, state, path, externalContext, it)
      } == true) {
      yield(path to Issue(schema.isRequiredCode ?: "LF_IS_REQUIRED"))
    }
  } else {
    // A fixed list wins over a computed one. A null list allows any value, while an empty list
    // rejects every value.
    val allowedValues = schema.allowedValues ?: schema.computedAllowedValues?.let {
      runAllowedValues(rootSchema, rootValue, state, path, externalContext, it)
    }
    if (allowedValues != null && allowedValues.none { anySchema.valuesAreEqual(value, it) }) {
      yield(path to Issue(schema.disallowedValueCode ?: "LF_DISALLOWED_VALUE",
        objectOf("value" to value, "allowedValues" to allowedValues)))
    }

    // A string's length is compared but its value is reported: "abc" with minLength 5 gives
    // LF_LENGTH_OUT_OF_BOUNDS with value "abc" and minLength 5.
    val boundIssues = when (schema) {
      is NumberSchema<*> -> boundIssues(value, "value" to value, "LF_OUT_OF_BOUNDS",
        "min" to bound(schema.min, schema.computedMin), schema.minCode,
        "max" to bound(schema.max, schema.computedMax), schema.maxCode)
      is StringSchema -> boundIssues((value as String).length, "value" to value, "LF_LENGTH_OUT_OF_BOUNDS",
        "minLength" to bound(schema.minLength, schema.computedMinLength), schema.minLengthCode,
        "maxLength" to bound(schema.maxLength, schema.computedMaxLength), schema.maxLengthCode)
      is DateSchema -> boundIssues(value, "value" to value, "LF_DATE_OUT_OF_BOUNDS",
        "minDate" to bound(schema.minDate, schema.computedMinDate), schema.minDateCode,
        "maxDate" to bound(schema.maxDate, schema.computedMaxDate), schema.maxDateCode)
      is CollectionSchema<*> -> {
        @Suppress("UNCHECKED_CAST")
        val size = (schema as CollectionSchema<Any>).size(value)
        boundIssues(size, "size" to size, "LF_SIZE_OUT_OF_BOUNDS",
          "minSize" to bound(schema.minSize, schema.computedMinSize), schema.minSizeCode,
          "maxSize" to bound(schema.maxSize, schema.computedMaxSize), schema.maxSizeCode)
      }
      else -> emptyList()
    }
    yieldAll(boundIssues.map { path to it })

    // 2.5 % 1.0 is 0.5, so 2.5 fails and 3.0 passes. This is reported in addition to any bound
    // issue.
    if (schema is NumberSchema<*> && schema.representsInteger && (value as Number).toDouble() % 1.0 != 0.0) {
      yield(path to Issue("LF_NOT_AN_INTEGER", objectOf("value" to value)))
    }

    when (schema) {
      is ClassSchema<*> -> for ((id, childInfo) in schema.childInfoByName) {
        @Suppress("UNCHECKED_CAST")
        val childValue = (childInfo.property as KProperty1<Any, *>).get(value)
        yieldAll(validate(rootSchema, rootValue, state, childInfo.schema, childValue, appendToPath(path, id), externalContext))
      }
      is CollectionSchema<*> -> for ((index, element) in (value as Array<*>).withIndex()) {
        yieldAll(validate(rootSchema, rootValue, state, schema.elementsSchema, element, appendToPath(path, "$index"), externalContext))
      }
      is TupleSchema -> for ((index, elementSchema) in schema.elementsSchemas.withIndex()) {
        // Every element schema is visited. A missing element is validated as null, and extra
        // elements are not visited.
        val element = (value as Array<*>).getOrNull(index)
        yieldAll(validate(rootSchema, rootValue, state, elementSchema, element, appendToPath(path, "$index"), externalContext))
      }
    }
  }

  // Only nullable schemas' validations take null values.
  if (value != null || schema.isNullable) {
    // Validations run after the children, so a node's own validation issues follow its children's
    // issues in the sequence.
    for (validation in schema.validations ?: emptyList()) {
      yieldAll(runValidation(rootSchema, rootValue, state, path, externalContext, validation).map { path to it })
    }
  }
}

/**
 * Returns the issues of a [measure] below [min] or above [max], whose data is [data] and the
 * bound. A null bound is not checked.
 */
private fun boundIssues(
  measure: Any,
  data: Pair<String, Any?>,
  defaultCode: String,
  min: Pair<String, Any?>,
  minCode: String?,
  max: Pair<String, Any?>,
  maxCode: String?
): List<Issue> {
  @Suppress("UNCHECKED_CAST")
  val comparable = measure as Comparable<Any>
  // Min and max are checked independently, so both can be reported at once. With measure 7 and min
  // 10, the issue data is value 7 and min 10.
  return listOfNotNull(
    min.second?.takeIf { comparable < it }?.let { Issue(minCode ?: defaultCode, objectOf(data, min)) },
    max.second?.takeIf { comparable > it }?.let { Issue(maxCode ?: defaultCode, objectOf(data, max)) }
  )
}

/**
 * Runs an external validation at each path of the value that matches [validationPath], where
 * [PATH_ID_PLACEHOLDER] matches any index. Paths that the value doesn't reach are skipped.
 *
 * @param rootSchema The root schema.
 * @param rootValue The root node value.
 * @param state The nodes state.
 * @param validationPath The path of the validation.
 * @param validation The validation object to be run.
 * @param externalContext The external context.
 * @return The issues returned by the validation, with their paths.
 */
fun runExternalValidation(
  rootSchema: Schema<*>,
  rootValue: Any?,
  state: MutableMap<String, MutableMap<String, Any?>>,
  validationPath: String,
  validation: Validation<*>,
  externalContext: Any?
): Sequence<Pair<String, Issue>> {
  // Only a PathException counts as unreachable; any other exception from the navigation
  // propagates.
  val reaches = { path: String ->
    try {
      pathInfoImpl(rootSchema, rootValue, path, true)
      true
    } catch (ex: PathException) {
      false
    }
  }
  // Each step keeps only the paths that the value reaches, so "?" is expanded on reachable values.
  val paths = resolvePathToList("/", validationPath).fold(listOf("/")) { paths, id ->
    paths.flatMap { path ->
      if (id != PATH_ID_PLACEHOLDER) {
        listOf(appendToPath(path, id))
      } else {
        // With "/items/?/name" and two items, "?" expands to "/items/0" and "/items/1", and each
        // then gets "/name" if reachable. A non-array value expands to no paths.
        val value = lastPathPartInfo(rootSchema, rootValue, path, true).value
        (value as? Array<*>)?.indices?.map { appendToPath(path, "$it") } ?: emptyList()
      }
    }.filter(reaches)
  }
  // The paths are resolved eagerly; validations run only as the sequence is consumed.
  return paths.asSequence().flatMap { path ->
    runValidation(rootSchema, rootValue, state, path, externalContext, validation).map { path to it }
  }
}
