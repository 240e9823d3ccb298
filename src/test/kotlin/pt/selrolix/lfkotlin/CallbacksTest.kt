/*
 * Tests the callbacks a schema hands to Validator: dependency-based validations and isRequired
 * checks, extra-context and stream validations, state properties, computed allowed values,
 * computed bounds and a computed sum. Each test builds a classSchema, runs validationIssues and
 * compares the issue codes by path. The expected results also fix which node each callback's
 * relative paths start from. A validation starts at its own field, so it needs "../" to reach a
 * sibling. A computed value, allowed-values list, bound or isRequired starts at the field's
 * parent, so a bare sibling name is enough.
 */
package pt.selrolix.lfkotlin

import java.util.stream.Stream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.flow
import pt.selrolix.lfkotlin.schemas.arraySchema
import pt.selrolix.lfkotlin.schemas.classSchema
import pt.selrolix.lfkotlin.schemas.emailSchema
import pt.selrolix.lfkotlin.schemas.intSchema
import pt.selrolix.lfkotlin.schemas.nullableStringSchema
import pt.selrolix.lfkotlin.schemas.stringSchema
import pt.selrolix.lfkotlin.validations.AbstractDynamicIsRequired
import pt.selrolix.lfkotlin.validations.AsyncDynamicIsRequired1
import pt.selrolix.lfkotlin.validations.AsyncValidation1
import pt.selrolix.lfkotlin.validations.IterableValidationWithExtraContext
import pt.selrolix.lfkotlin.validations.StreamValidation
import pt.selrolix.lfkotlin.validations.Validation2

/**
 * Every field has a default, so a case sets only what it tests. The empty default email is
 * reported as LF_IS_REQUIRED only when kind is "bulk".
 */
class Line(
  var kind: String = "",
  var qty: Int = 0,
  var note: String? = null,
  var ref: String? = null,
  var code: String? = null,
  var values: Array<Int> = arrayOf(),
  var limit: Int = 10,
  var email: String = ""
)

/** A note is needed for a bulk line of more than ten. */
object NoteCheck : Validation2<String?, String, Int>("../kind", "../qty") {
  /**
   * The value is the note, so "../kind" and "../qty" climb from /note to its siblings. The
   * dependency values arrive in the order the constructor lists them: kind first, then qty.
   */
  override fun validate(value: String?, dependencyValue1: String, dependencyValue2: Int) = sequence {
    if (dependencyValue1 == "bulk" && dependencyValue2 > 10 && value == null) {
      yield(Issue("NOTE_NEEDED"))
    }
  }
}

/**
 * "kind" has no "..", yet the test expects it to reach /kind from /ref, so isRequired dependencies
 * resolve from the field's parent.
 */
object BulkIsRequired : AsyncDynamicIsRequired1<String>("kind") {
  override suspend fun isRequired(dependency: String) = dependency == "bulk"
}

/**
 * Dependency values come in an array in list order. With qty 20 the cast gives 20 > 10 and /code
 * becomes required; with qty 5 it does not.
 */
object LargeIsRequired : AbstractDynamicIsRequired(listOf("qty")) {
  override fun isRequired(dependencyValues: Array<Any?>) = dependencyValues[0] as Int > 10
}

class CallbacksTest {
  private val lineSchema = classSchema<Line> {
    Line::kind { stringSchema() }
    Line::qty { intSchema() }
    Line::note { nullableStringSchema(validations = listOf(NoteCheck)) }
    Line::ref { nullableStringSchema(computedIsRequired = BulkIsRequired) }
    Line::code { nullableStringSchema(computedIsRequired = LargeIsRequired) }
    Line::values {
      // From /values/1, "../../limit" climbs past the array to /limit. With limit 10 and values
      // [1, 11], only index 1 yields OVER_LIMIT.
      arraySchema(intSchema(validations = listOf(object : AsyncValidation1<Int, Int>("../../limit") {
        override fun validate(value: Int, dependency: Int) = flow {
          if (value > dependency) emit(Issue("OVER_LIMIT"))
        }
      })))
    }
    Line::limit { intSchema() }
    // A plain get through the Context also starts at the parent, so "kind" reads /kind, as in
    // BulkIsRequired.
    Line::email { emailSchema(computedIsRequired = object : SyncIsRequired {
      override fun Context.isRequired() = get<String>("kind") == "bulk"
    }) }
  }

  @Test
  fun dependencyBasesReadOtherFieldsThroughTheContext() {
    val validator = Validator(lineSchema)
    // With kind "unit" and qty 5 no rule fires. The value 10 equals the limit and 10 > 10 is
    // false.
    assertEquals(emptyMap(), validator.validationIssues(Line(kind = "unit", qty = 5, values = arrayOf(1, 10))))
    assertEquals(
      mapOf(
        "/note" to listOf("NOTE_NEEDED"),
        "/ref" to listOf("LF_IS_REQUIRED"),
        "/code" to listOf("LF_IS_REQUIRED"),
        "/values/1" to listOf("OVER_LIMIT"),
        "/email" to listOf("LF_IS_REQUIRED")
      ),
      validator.validationIssues(Line(kind = "bulk", qty = 20, values = arrayOf(1, 11))).codes()
    )
  }

  @Test
  fun extraContextAndStreamValidationsReachTheIssues() {
    // The set passed as the second argument of validationIssues arrives here as ctx.extraContext.
    val taken = object : IterableValidationWithExtraContext<String, Set<String>>() {
      override fun validate(value: String, ctx: ValidatorContext<Set<String>>) =
        if (value in ctx.extraContext) listOf(Issue("TAKEN")) else emptyList()
    }
    val big = object : StreamValidation<Int>() {
      // The stream is empty for values of 100 or less. For 101 it holds one warning, which
      // validationIssues still returns.
      override fun validate(value: Int, ctx: Context): Stream<Issue> =
        Stream.of(Issue("BIG", isWarning = true)).filter { value > 100 }
    }
    assertEquals(mapOf("/" to listOf("TAKEN")), Validator(stringSchema(validations = listOf(taken))).validationIssues("a", setOf("a")).codes())
    assertEquals(emptyMap(), Validator(stringSchema(validations = listOf(taken))).validationIssues("b", setOf("a")))
    assertEquals(listOf(Issue("BIG", isWarning = true)), Validator(intSchema(validations = listOf(big))).validationIssues(101)["/"])
  }

  @Test
  fun statePropertiesAreComputedOnceFromTheInitialState() {
    // Counts the calls of maxProperty, so the test can assert that it ran exactly once.
    var computed = 0
    val maxProperty = object : SyncStateProperty<Int> {
      // The property's context is at /qty, so "../limit" reads /limit.
      override fun Context.property(): Int = get<Int>("../limit").also { computed++ }
    }
    val unitProperty = object : AsyncStateProperty<String> {
      // currentPath is /qty here, so the issue code becomes "units at /qty".
      override suspend fun Context.property() = "units at $currentPath"
    }
    val overMax = object : SyncValidation<Int> {
      // "." reads the state of the node the validation runs at. qty 11 exceeds the max of 10
      // copied from limit.
      override fun Context.validate(value: Int) =
        if (value > getStateProperty<Int>(".", "max")) listOf(Issue(getStateProperty<String>(".", "unit"))) else emptyList()
    }
    val schema = classSchema<Line> {
      Line::qty { intSchema(initialState = mapOf("max" to maxProperty, "unit" to unitProperty), validations = listOf(overMax)) }
      Line::limit { intSchema() }
    }
    assertEquals(mapOf("/qty" to listOf("units at /qty")), Validator(schema).validationIssues(Line(qty = 11, limit = 10)).codes())
    assertEquals(1, computed)
  }

  @Test
  fun computedAllowedValuesAndBoundsReadOtherFields() {
    val schema = classSchema<Line> {
      Line::qty { intSchema(computedAllowedValues = object : SyncAllowedValues<Int> {
        // The context is at the parent, so "values" is /values, and qty must equal one of its
        // elements.
        override fun Context.allowedValues() = get<Array<Int>>("values").toList()
      }) }
      Line::limit { intSchema(computedMax = object : SyncBound<Int> {
        // limit may not exceed qty. A limit of 2 with qty 2 passes, since only greater values
        // fail.
        override fun Context.bound() = get<Int>("qty")
      }) }
      Line::values { arraySchema(intSchema()) }
    }
    val validator = Validator(schema)
    assertEquals(emptyMap(), validator.validationIssues(Line(qty = 2, limit = 2, values = arrayOf(1, 2))))
    // qty 3 is not among [1, 2], and limit 4 is above its computed max of 3.
    assertEquals(
      mapOf("/qty" to listOf("LF_DISALLOWED_VALUE"), "/limit" to listOf("LF_OUT_OF_BOUNDS")),
      validator.validationIssues(Line(qty = 3, limit = 4, values = arrayOf(1, 2))).codes()
    )
  }

  @Test
  fun sumOfIntsComputesTheTotal() {
    // SumOfInts adds the items' qty, 2 + 3 = 5. The stored total of 4 therefore gives
    // LF_MISMATCHED_COMPUTED with value 4 and computedValue 5.
    val value = order().apply { total = 4 }
    assertEquals(
      listOf(Issue("LF_MISMATCHED_COMPUTED", objectOf("value" to 4, "computedValue" to 5))),
      Validator(orderSchema).validationIssues(value)["/total"]
    )
  }
}
