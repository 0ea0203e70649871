/*
 * Turns any Throwable into a FailureInfo holding a failure code key and a cleaned type name.
 * classify collects the cause chain and tests it against ordered rules, where the first rule that
 * matches picks the code. Those rules use messageContainsAny and hasHttpStatus, which both do
 * case-insensitive text matching on exception messages. getDrawableId looks up a drawable resource
 * id by name through the application instance.
 */
@file:JvmName("FailureClassifier")

package app.core

import pixie.ai.network.AiFailureCode
import pixie.ai.network.AppCheckTokenException
import qr.barcode.scanner.ScannerApp
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

fun Throwable.classify(): FailureInfo {
  val causeChain = buildList {
    val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
    var current: Throwable? = this@classify
    // The walk stops at a null cause, after 8 entries, or at a throwable already seen by identity,
    // so a self-referencing cause cannot loop forever.
    while (current != null && size < 8 && seen.add(current)) {
      add(current)
      current = current.cause
    }
  }
  // Order decides the result: an IOException wrapping a SocketTimeoutException gives TIMEOUT,
  // because the timeout rule runs before the network rule.
  val code = when {
    // TimeoutCancellationException is a CancellationException but is excluded here by simple name,
    // so it falls through to TIMEOUT.
    causeChain.any { it is CancellationException && it::class.java.simpleName != "TimeoutCancellationException" } -> AiFailureCode.CANCELLED
    causeChain.any {
      it is SocketTimeoutException || it is TimeoutException ||
        it::class.java.simpleName == "TimeoutCancellationException"
    } -> AiFailureCode.TIMEOUT
    causeChain.any { it is AppCheckTokenException } ->
      // Only the first App Check failure in the chain decides the code
      when ((causeChain.first { it is AppCheckTokenException } as AppCheckTokenException).failure.code) {
        "timeout" -> AiFailureCode.TIMEOUT
        "client_transient",
        "service_unavailable",
        "integrity_bind_failed",
        "integrity_internal", "network" -> AiFailureCode.NETWORK
        else -> AiFailureCode.APP_CHECK
      }
    causeChain.any {
      it.messageContainsAny(
        "app check",
        "appcheck",
        "attestation",
        "play integrity",
        "playintegrity"
      )
    } -> AiFailureCode.APP_CHECK
    // This rule runs before the 401/403 permission rule, so a 403 whose message mentions "template
    // only" becomes TEMPLATE_ONLY.
    causeChain.any { throwable ->
      throwable.messageContainsAny("only server prompt templates") ||
        (throwable.messageContainsAny("template-only", "template only", "server prompt templates") &&
          throwable.messageContainsAny("blocked", "required", "allowed")) ||
        (hasHttpStatus(403, throwable) && throwable.messageContainsAny("template-only", "template only"))
    } -> AiFailureCode.TEMPLATE_ONLY
    causeChain.any { throwable ->
      hasHttpStatus(429, throwable) || throwable.messageContainsAny(
        "resource_exhausted",
        "resource exhausted",
        "quota exceeded",
        "too many requests"
      )
    } -> AiFailureCode.QUOTA
    causeChain.any { throwable ->
      hasHttpStatus(401, throwable) || hasHttpStatus(403, throwable) ||
        throwable.messageContainsAny("permission_denied", "permission denied", "unauthenticated")
    } -> AiFailureCode.PERMISSION
    causeChain.any { it.messageContainsAny("timed out", "timeout", "deadline_exceeded", "deadline exceeded") } -> AiFailureCode.TIMEOUT
    causeChain.any { throwable ->
      throwable is IOException || throwable.messageContainsAny(
        "network error",
        "network unavailable"
      ) ||
        throwable::class.java.simpleName.contains("Network", ignoreCase = true)
    } -> AiFailureCode.NETWORK
    else -> AiFailureCode.UNKNOWN
  }
  // Only the outer throwable names errorType, and characters other than letters, digits and
  // underscore are stripped; an anonymous class has an empty simple name and so becomes
  // "Throwable".
  return FailureInfo(
    code = code.key,
    errorType = this::class.java.simpleName
      .replace(Regex("[^A-Za-z0-9_]"), "")
      .take(64)
      .ifBlank { "Throwable" }
  )
}

private fun Throwable.messageContainsAny(vararg needles: String): Boolean =
  needles.any { needle -> message?.contains(needle, ignoreCase = true) == true }

/**
 * Matches text such as "HTTP 429" or "\"code\": 403"; the trailing \b stops "4290" from matching
 * 429.
 */
fun hasHttpStatus(code: Int, error: Throwable): Boolean =
  Regex(
    "(?i)\\b(?:http(?: error)?|status(?:[ _-]*code)?|code)[\"']?\\s*[:=]?\\s*$code\\b",
  ).containsMatchIn(
    error.message.orEmpty()
  )

/**
 * Android's getIdentifier returns 0 when no drawable has that name.
 */
internal fun getDrawableId(imageName: String): Int = ScannerApp.instance.resources.getIdentifier(
  imageName,
  "drawable",
  ScannerApp.instance.packageName
)
