/*
 * Keeps Long values within ±9007199254740991, checking on the way in through toLfLong and on the
 * way out through toLong. Both delegate to the platform toLfLongImpl and toLongImpl hooks. It also
 * adds mixed-type comparison operators that return only -1, 0 or 1 for Long.
 */
@file:JvmName("LfLong")

package pt.selrolix.lfkotlin

private const val maxValue = 9007199254740991L
private const val minValue = -9007199254740991L

/**
 * Both bounds are inclusive, so 9007199254740991 passes and 9007199254740992 throws an
 * IllegalStateException.
 */
fun Long.toLfLong(): Long {
  return if (this in minValue..maxValue) {
    this.toLfLongImpl()
  } else {
    error("Cannot convert 'Long' to 'LfLong': absolute value is greater than '${maxValue}'")
  }
}

/**
 * Checks after conversion, so a stored value outside the range fails here.
 */
fun Long.toLong(): Long {
  return this.toLongImpl()
    .also {
      if (it !in minValue..maxValue) {
        error("'LfLong' is in an invalid state: absolute value greater than '${maxValue}'")
      }
    }
}

val LF_LONG_MAX_VALUE = maxValue.toLfLong()
val LF_LONG_MIN_VALUE = minValue.toLfLong()

fun Long.toByte(): Byte {
  return this.toInt().toByte()
}

fun Long.toShort(): Short {
  return this.toInt().toShort()
}

fun Long.toInt(): Int {
  return this.toInt()
}

fun Long.toFloat(): Float {
  return this.toFloat()
}

fun Long.toDouble(): Double {
  return this.toDouble()
}

/**
 * Truncates first, so 2.9 becomes 2 before the range check.
 */
fun Number.toLfLong(): Long {
  return this.toLong().toLfLong()
}

operator fun Long.compareTo(value: Byte): Int {
  return compareTo(value.toLong())
}

operator fun Long.compareTo(value: Short): Int {
  return compareTo(value.toLong())
}

@Suppress("OVERRIDE_BY_INLINE")
inline operator fun Long.compareTo(value: Int): Int {
  return compareTo(value.toLong())
}

/**
 * Compares 3 with 7 and returns -1.
 */
operator fun Long.compareTo(value: Long): Int {
  return if (this < value) -1 else (if (this == value) 0 else 1)
}

@Suppress("OVERRIDE_BY_INLINE")
inline operator fun Long.compareTo(value: Float): Int {
  return this.toFloat().compareTo(value)
}

@Suppress("OVERRIDE_BY_INLINE")
inline operator fun Long.compareTo(value: Double): Int {
  return this.toDouble().compareTo(value)
}

@Suppress("OVERRIDE_BY_INLINE")
inline operator fun Number.compareTo(value: Long): Int {
  return this.toDouble().compareTo(value)
}
