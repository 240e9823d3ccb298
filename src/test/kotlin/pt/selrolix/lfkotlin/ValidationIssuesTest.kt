/*
 * Checks how validationIssues reports each built-in rule, custom codes, subtree validation,
 * warnings and external validations keyed by path pattern. It also checks that the async forms
 * give the same answers as the sync ones. formSchema covers one rule per Form field, and the cases
 * either break every rule together or keep to all of them.
 */
package pt.selrolix.lfkotlin

import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import pt.selrolix.lfkotlin.schemas.arraySchema
import pt.selrolix.lfkotlin.schemas.classSchema
import pt.selrolix.lfkotlin.schemas.dateSchema
import pt.selrolix.lfkotlin.schemas.doubleSchema
import pt.selrolix.lfkotlin.schemas.intSchema
import pt.selrolix.lfkotlin.schemas.nullableStringSchema
import pt.selrolix.lfkotlin.schemas.stringSchema
import pt.selrolix.lfkotlin.test.assertMatchingIssues

class Form(
  var total: Int = 0,
  var code: String? = "x",
  var color: String = "RED",
  var age: Int = 0,
  var ratio: Double = 1.0,
  var name: String = "",
  var date: Instant = Instant.EPOCH,
  var tags: Array<String> = arrayOf(),
  var secret: Int = 0
)

/** Issues "BIG" for a value over 100, as a warning when [warning] is true. */
class BigValidation(private val warning: Boolean) : SyncValidation<Int> {
  /**
   * The constructor flag decides whether BIG is only a warning or an error.
   */
  override fun Context.validate(value: Int) =
    if (value > 100) listOf(Issue("BIG", isWarning = warning)) else emptyList()
}

class ValidationIssuesTest {
  private val formSchema = classSchema<Form> {
    // The compute runs at the parent, so "age" is /age. Age 10 needs a total of 20, and age 200
    // gives 400.
    Form::total { intSchema(computedValue = object : ComputedValue<Int> {
      override fun Context.compute() = get<Int>("age") * 2
    }) }
    Form::code { nullableStringSchema(isRequired = true) }
    Form::color { stringSchema(allowedValues = listOf("RED", "GREEN")) }
    Form::age { intSchema(min = 0, max = 150) }
    Form::ratio { doubleSchema(representsInteger = true) }
    Form::name { stringSchema(maxLength = 5) }
    Form::date { dateSchema(maxDate = Instant.EPOCH) }
    Form::tags { arraySchema(stringSchema(), maxSize = 1) }
    // secret is client-only, so validation skips it, and 5 above max 0 is never reported.
    Form::secret { intSchema(isClientOnly = true, max = 0) }
  }

  @Test
  fun eachRuleReportsItsCodeAtTheFieldsPath() {
    val validator = Validator(formSchema)
    // ratio 2.0 has no fraction. The date equals maxDate and one tag meets maxSize 1; both pass,
    // since only greater values fail.
    assertEquals(emptyMap(), validator.validationIssues(Form(total = 20, age = 10, ratio = 2.0, tags = arrayOf("a"))))

    val wrong = Form(
      total = 1, code = null, color = "BLUE", age = 200, ratio = 2.5, name = "toolong",
      date = Instant.EPOCH.plusSeconds(1), tags = arrayOf("a", "b"), secret = 5
    )
    // Data is compared as a subset, so only the listed keys must match. No /secret entry appears,
    // because client-only fields are skipped.
    assertMatchingIssues(
      mapOf(
        "/total" to listOf(Issue("LF_MISMATCHED_COMPUTED", objectOf("value" to 1, "computedValue" to 400))),
        "/code" to listOf(Issue("LF_IS_REQUIRED")),
        "/color" to listOf(Issue("LF_DISALLOWED_VALUE", objectOf("allowedValues" to listOf("RED", "GREEN")))),
        "/age" to listOf(Issue("LF_OUT_OF_BOUNDS", objectOf("value" to 200, "max" to 150))),
        "/ratio" to listOf(Issue("LF_NOT_AN_INTEGER", objectOf("value" to 2.5))),
        "/name" to listOf(Issue("LF_LENGTH_OUT_OF_BOUNDS", objectOf("maxLength" to 5))),
        "/date" to listOf(Issue("LF_DATE_OUT_OF_BOUNDS", objectOf("maxDate" to Instant.EPOCH))),
        "/tags" to listOf(Issue("LF_SIZE_OUT_OF_BOUNDS", objectOf("size" to 2, "maxSize" to 1)))
      ),
      validator.validationIssues(wrong)
    )
  }

  @Test
  fun ownCodesReplaceTheDefaultOnes() {
    val schema = intSchema(min = 1, minCode = "TOO_SMALL", allowedValues = listOf(5), disallowedValueCode = "NOT_FIVE")
    // Allowed values are checked before bounds, so for 0 the NOT_FIVE issue comes before
    // TOO_SMALL.
    assertEquals(mapOf("/" to listOf("NOT_FIVE", "TOO_SMALL")), Validator(schema).validationIssues(0).codes())
  }

  @Test
  fun validationIssuesAtAPathCheckOnlyThatSubtree() {
    val value = order().apply { items = arrayOf(Item("", 1), Item("b", -1)) }
    // Starting at /items/0 leaves out row 1's qty of -1 and the total mismatch (sum 1 + (-1) = 0
    // against 5).
    assertEquals(
      mapOf("/items/0/name" to listOf("LF_LENGTH_OUT_OF_BOUNDS")),
      Validator(orderSchema).validationIssues(value, null, "/items/0").codes()
    )
  }

  @Test
  fun warningsAreIssuesThatLeaveTheValueValid() {
    val warned = Validator(intSchema(validations = listOf(BigValidation(true))))
    assertEquals(mapOf("/" to listOf("BIG")), warned.validationIssues(101).codes())
    assertTrue(warned.hasIssues(101))
    // A warning counts for hasIssues but not for isValid.
    assertTrue(warned.isValid(101))
    assertFalse(warned.hasIssues(100))

    val failed = Validator(intSchema(validations = listOf(BigValidation(false))))
    assertFalse(failed.isValid(101))
    assertTrue(failed.isValid(100))
  }

  @Test
  fun externalValidationsRunAtEachMatchingPathWhenTheSchemaFindsNoErrors() {
    val noteValidation = object : SyncValidation<String> {
      override fun Context.validate(value: String) =
        if (value.startsWith("x")) listOf(Issue("X_NOTE", isWarning = true)) else emptyList()
    }
    // "/nope/?" names no field of the value, so its paths are dropped instead of raising an error.
    val validator = Validator(
      orderSchema,
      mapOf("/notes/?" to noteValidation, "/items/?/name" to noteValidation, "/nope/?" to noteValidation)
    )
    val value = order().apply { notes = arrayOf("x1", "ok", "x3") }
    // Only notes starting with "x" warn. The item names "apple" and "pear" do not.
    assertEquals(
      mapOf("/notes/0" to listOf("X_NOTE"), "/notes/2" to listOf("X_NOTE")),
      validator.validationIssues(value).codes()
    )

    value.name = "a name that is far too long"
    // Once the schema finds an error, the external validations do not run, so the "x" notes go
    // unreported.
    assertEquals(mapOf("/name" to listOf("LF_LENGTH_OUT_OF_BOUNDS")), validator.validationIssues(value).codes())
  }

  @Test
  fun futureFormsGiveThePlainAnswers() {
    val validator = Validator(intSchema(max = 10, validations = listOf(BigValidation(true))))
    for (value in listOf(5, 11, 101)) {
      // get() on each async result gives the same map and flags as the sync call. The three values
      // cover no issue (5), an error (11), and an error plus a warning (101).
      assertEquals(validator.validationIssues(value), validator.validationIssuesAsync(value).get())
      assertEquals(validator.hasIssues(value), validator.hasIssuesAsync(value).get())
      assertEquals(validator.isValid(value), validator.isValidAsync(value).get())
    }
  }
}
