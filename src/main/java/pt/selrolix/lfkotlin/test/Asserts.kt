package pt.selrolix.lfkotlin.test

import pt.selrolix.lfkotlin.Issue

/**
 * Returns the message prefix based on the passed `message`:
 * - If `null`, returns an empty string.
 * - Otherwise, returns the message with a trailing `". "`.
 */
private fun messagePrefix(message: String?): String {
    return if (message == null) {
        ""
    } else {
        "$message. "
    }
}

/**
 * Whether the [actualIssue] matches the [expectedIssue]:
 * - The `code` of the [expectedIssue] and the `code` of the [actualIssue] must be the same
 * - If the [expectedIssue] has `data`, the [actualIssue] must have `data`:
 *     - If they are `Map`s, the actual issue `data` must contain all entries in `expectedIssue.data`
 *     - Otherwise they must be equal.
 */
private fun issuesMatch(expectedIssue: Issue, actualIssue: Issue): Boolean {
    if (expectedIssue.code == actualIssue.code) {
        val expectedIssueData = expectedIssue.data
        if (expectedIssueData != null) {
            // Expected data with no actual data never matches. Expected null data matches any
            // actual data, since only the code is compared.
            val actualIssueData = actualIssue.data ?: return false
            return if (expectedIssueData is Map<*, *> && actualIssueData is Map<*, *>) {
                // containsKey is checked so an expected null value does not match a missing key.
                // Extra actual keys are allowed: expected {min=1} matches actual {min=1, max=5}.
                expectedIssueData.all { (key, value) -> actualIssueData.containsKey(key) && actualIssueData[key] == value }
            } else {
                expectedIssueData == actualIssueData
            }
        }
        return true
    }
    return false
}

/**
 * Asserts that all [expectedIssuesMap] have matching entries in [actualIssuesMap], and vice versa.
 */
fun assertMatchingIssues(expectedIssuesMap: Map<String, List<Issue>>, actualIssuesMap: Map<String, List<Issue>>,
                                                                                                    message: String? = null) {
    for ((providedPath, providedIssues) in expectedIssuesMap) {
        // A path missing from the actual map counts as having no issues, so any expected issue
        // under it fails.
        val actualIssues = actualIssuesMap[providedPath] ?: emptyList()
        for (expectedIssue in providedIssues) {
            if (!actualIssues.any { issuesMatch(expectedIssue, it) }) {
                throw AssertionError(
                    "${messagePrefix(message)}Expected issue <$expectedIssue> in path <" +
                        "$providedPath> does not match any actual issue.\n" +
                        "Expected issues: <$expectedIssuesMap>, actual issues: <$actualIssuesMap>."
                )
            }
        }
    }
    // This second pass makes the match two-way. Each pass searches on its own, so duplicates are
    // not counted: two equal expected issues can both match one actual issue.
    for ((actualPath, actualIssues) in actualIssuesMap) {
        // An actual path with an empty list passes even when the expected map lacks that path.
        val expectedIssues = expectedIssuesMap[actualPath] ?: emptyList()
        for (actualIssue in actualIssues) {
            if (!expectedIssues.any { issuesMatch(it, actualIssue) }) {
                throw AssertionError("${messagePrefix(message)}Actual issue <$actualIssue> in path <" +
                    "$actualPath> does not match any expected issue.\n" +
                    "Expected issues: <$expectedIssuesMap>, actual issues: <$actualIssuesMap>.")
            }
        }
    }
}

/**
 * Asserts that all [expectedIssuesMap] have matching entries in [actualIssuesMap].
 */
fun assertContainsMatchingIssues(expectedIssuesMap: Map<String, List<Issue>>,
                                                        actualIssuesMap: Map<String, List<Issue>>, message: String? = null) {
    for ((providedPath, providedIssues) in expectedIssuesMap) {
        val actualIssues = actualIssuesMap[providedPath] ?: emptyList()
        for (expectedIssue in providedIssues) {
            if (!actualIssues.any { issuesMatch(expectedIssue, it) }) {
                throw AssertionError("${messagePrefix(message)}Expected actual issues to contain expected issues.\n" +
                    "Expected issue <$expectedIssue> in path <$providedPath> does not match any actual issue.\n" +
                    "Expected issues: <$providedIssues>, actual issues: <$actualIssues>.")
            }
        }
    }
}

/**
 * Asserts that the [expectedIssue] has a matching issue in path [expectedIssuePath] of [actualIssuesMap].
 */
fun assertContainsMatchingIssue(expectedIssuePath: String, expectedIssue: Issue,
                                                  actualIssuesMap: Map<String, List<Issue>>, message: String? = null) {
    // A missing path or an empty list falls through to the throw. The first match returns.
    val actualIssues = actualIssuesMap[expectedIssuePath] ?: emptyList()
    for (actualIssue in actualIssues) {
        if (issuesMatch(expectedIssue, actualIssue)) {
            return
        }
    }
    throw AssertionError("${messagePrefix(message)}Expected actual issues to contain expected issue " +
        "<$expectedIssue> in path <$expectedIssuePath>.\nActual issues: <$actualIssuesMap>.")
}
