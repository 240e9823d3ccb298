package pt.selrolix.lfkotlin

/**
 * A validation issue.
 *
 * @property code Code of the issue, e.g. "LF_IS_REQUIRED".
 * @property data Data describing the issue, if any.
 * @property isWarning True if the issue is a warning, which does not make a value invalid.
 */
data class Issue(
  val code: String,
  val data: Map<String, Any?>? = null,
  val isWarning: Boolean = false
)

/**
 * Builds the data map of an issue.
 */
fun objectOf(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)

/**
 * Returns true when every issue of the map is a warning.
 */
fun Map<String, List<Issue>>.hasNoErrors(): Boolean = values.all { issues -> issues.all { it.isWarning } }
