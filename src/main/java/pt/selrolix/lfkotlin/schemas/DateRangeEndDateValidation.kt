package pt.selrolix.lfkotlin.schemas

import java.time.Instant
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.SyncValidation
import pt.selrolix.lfkotlin.objectOf
import pt.selrolix.lfkotlin.toInstant

/**
 * Checks that the date range end date is not before the start date.
 */
internal object DateRangeEndDateValidation : SyncValidation<Instant> {
  override fun Context.validate(end: Instant): Iterable<Issue> = sequence {
    // Validate that the end date is not before the start date.
    val start = get<Instant>("../0")

    // Strict comparison, so an end equal to the start passes; only a start later than the end
    // yields an issue.
    if (start.toInstant() > end.toInstant()) {
      // The start date is reported as the minimum allowed end date.
      yield(Issue("LF_DATE_OUT_OF_BOUNDS", data = objectOf(
        "value" to end,
        "minDate" to start,
      )))
    }
  }.asIterable()
}
