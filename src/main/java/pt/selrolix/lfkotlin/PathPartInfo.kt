package pt.selrolix.lfkotlin

/**
 * Information about a part of a path.
 *
 * @property path Full path of part.
 * @property id Id of part, if any.
 * @property schema Schema of the part.
 * @property isComputed True if the part has a computed value.
 * @property value Value of the part, if any.
 */
data class PathPartInfo(
  val path: String,
  val id: String?,
  val schema: Schema<*>,
  val isComputed: Boolean,
  val value: Any?
)
