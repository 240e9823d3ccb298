/*
 * Checks Validator's navigation of orderSchema over order(). pathInfo, get and has read values,
 * while hasPath, validatePath, schema and isComputed look only at the schema. The "?" placeholder
 * is accepted for tables when only the schema is walked, but not for tuples. has returns false for
 * it when values are read.
 */
package pt.selrolix.lfkotlin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class PathNavigationTest {
  private val validator = Validator(orderSchema)

  @Test
  fun pathInfoGivesEachPartWithItsValue() {
    val value = order()
    val parts = validator.pathInfo(value, "/items/1/qty")
    assertEquals(listOf("/", "/items", "/items/1", "/items/1/qty"), parts.map { it.path })
    assertEquals(listOf(null, "items", "1", "qty"), parts.map { it.id })
    assertSame(value.items[1], parts[2].value)
    // items[1] is the "pear" row, whose qty is 3.
    assertEquals(3, parts[3].value)
    assertSame(itemSchema, parts[2].schema)
  }

  @Test
  fun getResolvesRelativePartsAndReadsNull() {
    val value = order()
    // ".." undoes the "0", so the path read is /items/1/name.
    assertEquals("pear", validator.get(value, "/items/0/../1/name"))
    assertEquals("a", validator.get(value, "/pair/1"))
    assertNull(validator.get(value, "/nickname"))
    assertTrue(validator.has(value, "/nickname"))
    // order() has two items, so index 2 is out of bounds.
    assertFailsWith<PathException> { validator.get(value, "/items/2") }
    // nickname is null, and navigation into a null value throws.
    assertFailsWith<PathException> { validator.get(value, "/nickname/x") }
  }

  @Test
  fun pathsAreCheckedAgainstTheSchema() {
    assertTrue(validator.hasPath("/items/?/name"))
    assertTrue(validator.hasPath("/pair/1"))
    assertFalse(validator.hasPath("/nope"))
    assertFalse(validator.hasPath("/name/x"))
    assertFalse(validator.hasPath("/pair/2"))
    // Tuple indices never take the placeholder, and index 2 is past the tuple's two element
    // schemas.
    assertFalse(validator.hasPath("/pair/?"))
    assertFalse(validator.hasPath("/items/-1"))
    assertFailsWith<PathException> { validator.validatePath("/items/x") }
    assertEquals(itemSchema, validator.schema("/items/?"))
    assertTrue(validator.isComputed("/total"))
    assertFalse(validator.isComputed("/name"))
  }

  @Test
  fun hasTellsWhetherTheValueReachesAValidPath() {
    val value = order()
    assertTrue(validator.has(value, "/items/1"))
    // An index the value lacks gives false, while a path the schema lacks throws.
    assertFalse(validator.has(value, "/items/5"))
    assertFailsWith<PathException> { validator.has(value, "/zzz") }
    assertFalse(validator.has(value, "/items/?"))
  }
}
