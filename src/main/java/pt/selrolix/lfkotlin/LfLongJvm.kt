/*
 * The JVM hooks for LfLong conversion return the value unchanged.
 */
@file:JvmName("LfLongKt")

package pt.selrolix.lfkotlin

fun Long.toLfLongImpl(): Long {
  return this
}

fun Long.toLongImpl(): Long {
  return this
}
