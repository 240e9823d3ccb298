/*
 * Checks rules that the schema factories build in: number bounds, table rows, email form, enum
 * names and ordinals, and tuple positions. Each case validates one value at the root and compares
 * the issue codes by path.
 */
package pt.selrolix.lfkotlin

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import pt.selrolix.lfkotlin.schemas.emailSchema
import pt.selrolix.lfkotlin.schemas.enumNameSchema
import pt.selrolix.lfkotlin.schemas.enumOrdinalSchema
import pt.selrolix.lfkotlin.schemas.floatSchema
import pt.selrolix.lfkotlin.schemas.intSchema
import pt.selrolix.lfkotlin.schemas.longSchema
import pt.selrolix.lfkotlin.schemas.nullableEnumOrdinalSchema
import pt.selrolix.lfkotlin.schemas.nullableTableSchema
import pt.selrolix.lfkotlin.schemas.shortSchema
import pt.selrolix.lfkotlin.schemas.tableSchema
import pt.selrolix.lfkotlin.schemas.tupleSchema

class SchemasTest {
  /**
   * The value is validated from the root, so every issue path here is "/" or a tuple index.
   */
  private fun <T> codes(schema: Schema<T>, value: T) = Validator(schema).validationIssues(value).codes()

  @Test
  fun numberSchemasCheckTheirBounds() {
    val outOfBounds = mapOf("/" to listOf("LF_OUT_OF_BOUNDS"))
    assertEquals(outOfBounds, codes(shortSchema(max = 5), 6))
    assertEquals(outOfBounds, codes(floatSchema(min = 0f), -1f))
    // longSchema with no bound given still refuses 2^53, one past the largest value toLfLong
    // accepts.
    assertEquals(outOfBounds, codes(longSchema(), 9007199254740992L))
    assertEquals(emptyMap(), codes(shortSchema(max = 5), 5))
  }

  @Test
  fun tableRowsMustBeClassesAndEachRowIsChecked() {
    // Table rows must be class schemas, so a table of ints throws while the schema is being built.
    assertFailsWith<IllegalStateException> { tableSchema(intSchema()) }
    assertFailsWith<IllegalStateException> { nullableTableSchema(intSchema()) }
    // Row 1 has an empty name, below minLength 1, and qty -1, below min 0. The qty sum 1 + (-1) =
    // 0 also no longer matches the total of 5.
    val value = order().apply { items = arrayOf(Item("a", 1), Item("", -1)) }
    assertEquals(
      mapOf("/items/1/name" to listOf("LF_LENGTH_OUT_OF_BOUNDS"), "/items/1/qty" to listOf("LF_OUT_OF_BOUNDS"),
        "/total" to listOf("LF_MISMATCHED_COMPUTED")),
      Validator(orderSchema).validationIssues(value).codes()
    )
  }

  @Test
  fun emailSchemaRequiresAValueOfEmailForm() {
    val schema = emailSchema(isRequired = true)
    assertEquals(mapOf("/" to listOf("LF_IS_REQUIRED")), codes(schema, ""))
    assertEquals(mapOf("/" to listOf("LF_INVALID_EMAIL")), codes(schema, "not-an-email"))
    assertEquals(emptyMap(), codes(schema, "me@example.com"))
    assertEquals(emptyMap(), codes(emailSchema(), ""))
  }

  @Test
  fun enumSchemasAllowOnlyTheEnumsNamesOrOrdinals() {
    val disallowed = mapOf("/" to listOf("LF_DISALLOWED_VALUE"))
    // Color has only RED and GREEN, so "BLUE" is disallowed. Ordinal 2 is past the last ordinal,
    // 1.
    assertEquals(disallowed, codes(enumNameSchema<Color>(), "BLUE"))
    assertEquals(emptyMap(), codes(enumNameSchema<Color>(), "GREEN"))
    assertEquals(disallowed, codes(enumOrdinalSchema<Color>(), 2))
    assertEquals(emptyMap(), codes(enumOrdinalSchema<Color>(), 1))
    // A null value on a nullable schema is checked only for being required.
    assertEquals(mapOf("/" to listOf("LF_IS_REQUIRED")), codes(nullableEnumOrdinalSchema<Color>(isRequired = true), null))
  }

  @Test
  fun tupleElementsAreCheckedByTheSchemaAtTheirPosition() {
    // The casts let schemas of different value types share one list.
    @Suppress("UNCHECKED_CAST")
    val schema = tupleSchema(
      listOf(intSchema(max = 1) as Schema<Any?>, enumNameSchema<Color>() as Schema<Any?>)
    )
    // 2 exceeds the int max of 1 at index 0, and "BLUE" is not a Color name at index 1.
    assertEquals(
      mapOf("/0" to listOf("LF_OUT_OF_BOUNDS"), "/1" to listOf("LF_DISALLOWED_VALUE")),
      codes(schema, arrayOf(2, "BLUE"))
    )
  }
}
