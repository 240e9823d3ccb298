/*
 * Fixes the outputs of the package's free helpers for chosen inputs: path resolution and matching,
 * the LfLong range, LfDate arithmetic, the JSON serializers and the issue-matching assertions.
 */
package pt.selrolix.lfkotlin

import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import pt.selrolix.lfkotlin.compareTo as compareAtMilliseconds
import pt.selrolix.lfkotlin.test.assertContainsMatchingIssue
import pt.selrolix.lfkotlin.test.assertContainsMatchingIssues
import pt.selrolix.lfkotlin.test.assertMatchingIssues

class HelpersTest {
  @Test
  fun pathsResolveAppendAndMatch() {
    // ".." drops "b" from the base before "c" is appended.
    assertEquals(listOf("a", "c"), resolvePathToList("/a/b", "../c"))
    // ".." at the root stays at the root, and "." and the trailing slash add nothing.
    assertEquals("/x", resolvePath("/", "../x/./"))
    // An absolute second path ignores the base, and the empty part between the double slash is
    // dropped.
    assertEquals("/a/b", resolvePath("/a", "/a//b"))
    // A base path without a leading slash is refused.
    assertFailsWith<IllegalArgumentException> { resolvePathToList("a", "b") }
    assertEquals("/a", appendToPath("/", "a"))
    assertEquals("/a/b", appendToPath("/a", "b"))
    assertEquals("/", listToPath(emptyList()))
    // An index must be a non-negative number. The "?" placeholder passes only with
    // acceptPlaceholder, the form that pathInfoImpl uses when it walks schemas alone.
    assertTrue(isValidPathIndex("3"))
    assertFalse(isValidPathIndex("-1"))
    assertFalse(isValidPathIndex("?"))
    assertTrue(isValidPathIndex("?", acceptPlaceholder = true))
    assertFalse(isValidPathId(".."))
    assertFalse(isValidPathId("a/b"))
    // isSubpath compares whole parts, so "/ab" is not under "/a".
    assertTrue(isSubpath("/a", "/a/b"))
    assertFalse(isSubpath("/a", "/ab"))
    // "?" matches a single index part. pathsMatch needs both paths to have the same length, so the
    // longer path fails.
    assertTrue(pathsMatch("/items/?/name", "/items/3/name"))
    assertFalse(pathsMatch("/items/?", "/items/3/name"))
    assertTrue(isMatchingSubpath("/items/?", "/items/3/name"))
    // A path is not a matching subpath of itself; only deeper paths count.
    assertFalse(isMatchingSubpath("/items/3/name", "/items/3/name"))
  }

  @Test
  fun lfLongRefusesValuesPastTheDoublePrecision() {
    // 9007199254740991 is 2^53 − 1, the largest magnitude toLfLong accepts. One more, of either
    // sign, throws.
    assertEquals(9007199254740991L, 9007199254740991L.toLfLong())
    assertEquals(-9007199254740991L, LF_LONG_MIN_VALUE)
    assertFailsWith<IllegalStateException> { 9007199254740992L.toLfLong() }
    assertFailsWith<IllegalStateException> { (-9007199254740992L).toLfLong() }
  }

  @Test
  fun lfDateOperatorsWorkInMilliseconds() {
    val a = 1000L.toLfDate()
    val b = 500L.toLfDate()
    // Unary plus gives the epoch milliseconds: 1000 + 500 = 1500.
    assertEquals(1500L, +(a + b))
    assertEquals(500L, +(a - b))
    // The extra nanosecond is below a millisecond, so the comparison gives 0.
    assertEquals(0, a.compareAtMilliseconds(Instant.ofEpochMilli(1000).plusNanos(1)))
    assertEquals(1, a.compareAtMilliseconds(b))
    assertEquals("1970-01-01T00:00:01Z", a.toISOString())
  }

  @Test
  fun serializersGoThroughJson() {
    // LfLongSerializer writes a plain JSON number. Decoding 2^53 throws, as toLfLong does.
    assertEquals("42", Json.encodeToString(LfLongSerializer, 42L))
    assertEquals(42L, Json.decodeFromString(LfLongSerializer, "42"))
    assertFailsWith<IllegalStateException> { Json.decodeFromString(LfLongSerializer, "9007199254740992") }
    val obj = buildJsonObject { put("a", JsonPrimitive(1)) }
    val text = Json.encodeToString(JsonObjectSerializer, obj)
    assertEquals("{\"a\":1}", text)
    assertEquals(obj, Json.decodeFromString(JsonObjectSerializer, text))
  }

  @Test
  fun assertsMatchIssuesByCodeAndData() {
    // Expected data is matched as a subset, so {min: 1} matches the actual {min: 1, max: 5}.
    val actual = mapOf("/a" to listOf(Issue("X", objectOf("min" to 1, "max" to 5))))
    assertMatchingIssues(mapOf("/a" to listOf(Issue("X", objectOf("min" to 1)))), actual)
    assertContainsMatchingIssues(mapOf("/a" to listOf(Issue("X"))), actual)
    assertContainsMatchingIssue("/a", Issue("X"), actual)
    assertFailsWith<AssertionError> { assertMatchingIssues(mapOf("/a" to listOf(Issue("Y"))), actual) }
    // An empty expectation fails against issues at /a, so assertMatchingIssues needs the same set
    // of paths.
    assertFailsWith<AssertionError> { assertMatchingIssues(emptyMap(), actual) }
    // The expected min of 2 differs from the actual min of 1, so no issue matches.
    assertFailsWith<AssertionError> { assertContainsMatchingIssue("/a", Issue("X", objectOf("min" to 2)), actual) }
    // The "contains" assertions allow extra actual issues, but each expected path must exist.
    assertFailsWith<AssertionError> { assertContainsMatchingIssues(mapOf("/b" to listOf(Issue("X"))), actual) }
  }
}
