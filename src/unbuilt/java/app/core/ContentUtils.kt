/*
 * Parses Content-Type strings into Item values, and runs a coroutine block in place, completing
 * the coroutine with whatever the block returns or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import io.ktor.http.BadContentTypeFormatException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object ContentUtils {

    /**
     * The value part is split at its first slash into a trimmed type and subtype, so "text/html"
     * gives text and html; params come from the parsed header.
     */
    @JvmStatic
    fun parseContentType(contentType: String): Item {
        if (contentType.isBlank()) return Item.ANY
        val parameters = kotlin.collections.a_2.C(HeaderValueParser.parse(contentType)) as HeaderValue
        val contentTypeStr = parameters.value
        val params = parameters.params
        val slashIndex = contentTypeStr.indexOf('/')
        return if (slashIndex == -1) {
            // Without a slash, only "*" is accepted.
            if (contentTypeStr.trim() == "*") Item.ANY else throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
        } else {
            val type = contentTypeStr.substring(0, slashIndex).trim()
            if (type.isEmpty()) {
                throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
            } else {
                val subtype = contentTypeStr.substring(slashIndex + 1).trim()
                // Inner spaces, an empty subtype or a second slash, as in "a/b/c", all throw.
                if (type.contains(' ') || subtype.contains(' ')) {
                    throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
                } else if (subtype.isEmpty() || subtype.contains('/')) {
                    throw BadContentTypeFormatException("Bad Content-Type format: $contentType")
                } else Item(type, subtype, params)
            }
        }
    }

    // Runs the block in place and completes the coroutine with its result unless it suspended.
    @JvmStatic
    fun runCoroutineBlock(
        coroutine: CoroutineImplBase,
        ignoreTimeout: Boolean,
        receiver: CoroutineImplBase,
        block: BinaryFunction
    ): Any? {
        val result: Any? = try {
            // Compiled suspend lambdas are called directly, and any other block goes through
            // ContinuationWrappers.
            if (block !is BaseContinuationImpl) {
                ContinuationWrappers.invokeWrapped(block, receiver, coroutine)
            } else {
                block.invoke(receiver, coroutine)
            }
        } catch (exception: DispatchException) {
            coroutine.completeWith(FailureState(exception.cause, false))
            throw exception.cause
        } catch (exception: Throwable) {
            FailureState(exception, false)
        }
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (result !== suspended) {
            val output = coroutine.tryComplete(result)
            // WAITING_CHILDREN leaves completion pending, so the call reports suspension.
            if (output !== CompletionStates.WAITING_CHILDREN) {
                coroutine.afterCompletion()
                if (output is FailureState) {
                    // A timeout thrown for this very coroutine yields the block's own outcome
                    // instead; with ignoreTimeout set, every failed completion throws its cause.
                    if (!ignoreTimeout) {
                        val cause = output.cause
                        if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                            if (result is FailureState) throw result.cause
                            return result
                        }
                    }
                    throw output.cause
                }
                // Other outcomes are unboxed and returned.
                return CompletionStates.unbox(output)
            }
        }
        return suspended
    }
}
