@file:JvmName("LfDateKt")

package pt.selrolix.lfkotlin

import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * The Long is read as milliseconds since the epoch.
 */
fun Long.toLfDate(): Instant {
  return Instant.ofEpochMilli(this)
}

fun Instant.toEpochMilliseconds(): Long {
  return toEpochMilli()
}

/**
 * Always formatted in UTC with a trailing 'Z'.
 */
fun Instant.toISOString(): String {
  return DateTimeFormatter.ISO_INSTANT.format(this)
}

/**
 * Identity on the JVM, where dates are already Instants.
 */
fun Instant.toInstant(): Instant {
  return this
}
