package pt.selrolix.lfkotlin.schemas

import pt.selrolix.lfkotlin.Context
import pt.selrolix.lfkotlin.Issue
import pt.selrolix.lfkotlin.SyncValidation
import pt.selrolix.lfkotlin.objectOf

/**
 * Email validation.
 *
 * @property invalidEmailCode The code to use on invalid email issues.
 * @property emailRegex The regular expression used to verify valid emails.
 */
class EmailValidation(
    private val invalidEmailCode: String? = null,
    emailRegex: Regex? = null
) : SyncValidation<String> {
    /**
     * An explicit regex replaces EMAIL_REGEX entirely rather than adding to it.
     */
    private val emailRegex = emailRegex ?: EMAIL_REGEX

    override fun Context.validate(value: String): Iterable<Issue> = buildList {
        // Empty strings pass, leaving emptiness to emailSchema's minimum-length check.
        if (value.isNotEmpty() && !emailRegex.matches(value)) {
            val code = invalidEmailCode ?: INVALID_EMAIL_CODE
            add(Issue(code, data = objectOf("type" to INVALID_EMAIL_TYPE)))
        }
    }
}
