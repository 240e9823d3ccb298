package pt.selrolix.lfkotlin

import pt.selrolix.lfkotlin.internal.addIssue
import pt.selrolix.lfkotlin.internal.lastPathPartInfo as lastPathPartInfoImpl
import pt.selrolix.lfkotlin.internal.pathInfoImpl
import pt.selrolix.lfkotlin.internal.runExternalValidation
import pt.selrolix.lfkotlin.internal.validate

/**
 * The LF schema validator class. The validator implements the path navigation to allow accessing
 * schemas and computing values at specific paths. This class also allows getting all the issues
 * for a given object.
 * @param T The type corresponding to the schema root value.
 * @property schema The schema used by the validator instance.
 * @property externalValidations The external validations used by the validator instance.
 */
class Validator<T> @JvmOverloads constructor(
    val schema: Schema<T>,
    private val externalValidations: Map<String, Validation<*>>? = null
) {
    /** Returns the path info for the given path. */
    @JvmOverloads
    fun pathInfo(value: T?, path: String, fetchValues: Boolean = (value != null)):
            List<PathPartInfo> =
        pathInfoImpl(schema, value, path, fetchValues)

    /**
     * Validates the given path. This may be used to statically validate paths, prior to running
     * them.
     *
     * @throws PathException If the path is invalid.
     */
    fun validatePath(path: String) {
        // Passing no value and fetchValues false checks only the path against the schema, so no
        // data is needed to detect a bad path.
        pathInfo(null, path, false)
    }

    /** Returns true if the path is valid. */
    fun hasPath(path: String): Boolean =
        try {
            // Only PathException is caught, so any other failure still propagates to the caller.
            validatePath(path)
            true
        } catch (ex: PathException) {
            false
        }

    /**
     * Defaults to fetching values whenever a value is given, mirroring pathInfo.
     */
    private fun lastPathPartInfo(value: T?, path: String, fetchValues: Boolean = (value != null)): PathPartInfo =
        lastPathPartInfoImpl(schema, value, path, fetchValues)

    /** Returns the path schema. */
    fun schema(path: String): Schema<*> = lastPathPartInfo(null, path, false).schema
    /** Returns whether the path target is a computed value. */
    fun isComputed(path: String): Boolean = lastPathPartInfo(null, path, false).isComputed

    /**
     * Returns true if the path is navigable in the value.
     *
     * A path being navigable means all the path parts are successfully resolved when navigating the
     * path.
     *
     * <b>Warning</b>, target values may still be null or missing! When using this for methods like
     * [get] it makes sense to also check if the value is null or missing.
     */
    fun has(value: T, path: String): Boolean {
        // Runs first so an invalid path throws instead of being reported as merely not navigable
        // in this value.
        validatePath(path)

        return try {
            // With values fetched, a PathException here means the data could not be navigated, not
            // that the path is malformed.
            pathInfo(value, path, true)
            true
        } catch (ex: PathException) {
            false
        }
    }

    /**
     * Retrieves the corresponding value in `path`.
     */
    fun get(value: T, path: String): Any? = lastPathPartInfo(value, path, true).value

    /**
     * Gets the current validation issues for the object based on the schema and external validations.
     *
     * If [externalValidations] are used by the validator instance, these are only run when no
     * errors are found, and only those whose path matches [path] or is a subpath of it.
     *
     * External validations tied to paths unreacheable by the root path are ignored during
     * validation.
     */
    @JvmOverloads
    fun validationIssues(value: T, externalContext: Any? = null, path: String = "/"):
            Map<String, List<Issue>> {
        val issuesMap = mutableMapOf<String, MutableList<Issue>>()
        // One state map is shared by schema validation and every external validation of this call.
        val state = mutableMapOf<String, MutableMap<String, Any?>>()
        // Resolves the start of validation, so only the subtree at the given path is checked.
        val info = lastPathPartInfo(value, path, true)

        for ((path, issue) in validate(
            schema, value, state, info.schema, info.value, info.path, externalContext
        )) {
            addIssue(issuesMap, path, issue)
        }

        // External validations run only when schema validation found no errors; warnings alone do
        // not block them.
        if (issuesMap.hasNoErrors() && externalValidations != null) {
            for ((validationPath, validation) in externalValidations) {
                // Validations at the given path or beneath it run; those elsewhere are skipped.
                if (pathsMatch(path, validationPath) || isMatchingSubpath(path, validationPath)) {
                    for ((path, issue) in runExternalValidation(
                        schema, value, state, validationPath, validation, externalContext
                    )) {
                        addIssue(issuesMap, path, issue)
                    }
                }
            }
        }

        // A path with no issues has no entry in the map.
        return issuesMap
    }

    /**
     * Returns true if the [value] has any schema validation issue (warnings included).
     *
     * @see [validationIssues]
     */
    @JvmOverloads
    fun hasIssues(value: T, externalContext: Any? = null, path: String = "/"): Boolean {
        // Stops at the first issue of any kind, warnings included, and never runs external
        // validations.
        val info = lastPathPartInfo(value, path, true)

        val state = mutableMapOf<String, MutableMap<String, Any?>>()
        return validate(schema, value, state, info.schema, info.value, info.path, externalContext)
            .firstOrNull() != null
    }

    /**
     * Returns true if the [value] is validated by the [schema], i.e. no issue other than warnings
     * is found.
     *
     * @see [validationIssues]
     */
    @JvmOverloads
    fun isValid(value: T, externalContext: Any? = null, path: String = "/"): Boolean {
        val info = lastPathPartInfo(value, path, true)

        val state = mutableMapOf<String, MutableMap<String, Any?>>()
        // Warnings are skipped, so only a non-warning issue makes the value invalid; external
        // validations are not run.
        return validate(schema, value, state, info.schema, info.value, info.path, externalContext)
            .firstOrNull { !it.second.isWarning } == null
    }
}
