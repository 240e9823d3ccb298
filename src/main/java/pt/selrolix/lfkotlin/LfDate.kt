/*
 * Operator extensions give Instant arithmetic in epoch milliseconds: unary plus yields the count,
 * and comparison, addition and subtraction work on those counts.
 */
@file:JvmName("LfDate")

package pt.selrolix.lfkotlin

import java.time.Instant

operator fun Instant.unaryPlus(): Long {
  return toEpochMilliseconds()
}

operator fun Instant.compareTo(date: Instant): Int {
  val thisMs = +this
  val dateMs = +date

  return if (thisMs < dateMs) -1 else (if (thisMs == dateMs) 0 else 1)
}

/**
 * Adding instants at 1000 ms and 500 ms gives 1500 ms.
 */
operator fun Instant.plus(date: Instant): Instant {
  return (+this + +date).toLfDate()
}

operator fun Instant.minus(date: Instant): Instant {
  return (+this - +date).toLfDate()
}
