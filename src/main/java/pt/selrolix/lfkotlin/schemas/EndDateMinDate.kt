package pt.selrolix.lfkotlin.schemas

import java.time.Instant
import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.SyncBound

/**
 * Single shared bound for end dates, typed as Instant, computed synchronously from the context.
 */
private object EndDateMinDate : SyncBound<Instant> {
    // The minimum allowed end date is the value found at path "0" of the context.
    override fun Context.bound(): Instant {
        // Throws if the value at "0" is missing or not an Instant.
        return this["0"] as Instant
    }
}
