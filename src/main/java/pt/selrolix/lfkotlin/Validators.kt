/*
 * Runs the validation calls inside coroutines and returns their results as Java Futures, so
 * callers without coroutines can use them. Each call starts a coroutine in one shared scope on the
 * Default dispatcher, and JvmOverloads creates Java overloads for the extraContext and path
 * defaults.
 */
package pt.selrolix.lfkotlin

import java.util.concurrent.Future
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.future

/**
 * The scope in which the Future forms run.
 */
private val scope = CoroutineScope(Dispatchers.Default)

@JvmOverloads
fun <T> Validator<T>.validationIssuesAsync(
  value: T,
  extraContext: Any? = null,
  path: String = "/"
): Future<Map<String, List<Issue>>> = scope.future { validationIssues(value, extraContext, path) }

@JvmOverloads
fun <T> Validator<T>.hasIssuesAsync(
  value: T,
  extraContext: Any? = null,
  path: String = "/"
): Future<Boolean> = scope.future { hasIssues(value, extraContext, path) }

@JvmOverloads
fun <T> Validator<T>.isValidAsync(
  value: T,
  extraContext: Any? = null,
  path: String = "/"
): Future<Boolean> = scope.future { isValid(value, extraContext, path) }
