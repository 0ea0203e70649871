/*
 * Gathers ad request signals from a set of sources into one CollectedSignals object and wraps the
 * outcome in a SignalResult. fetchAdRequestSignals is the entry point: it traces the run, bounds
 * collectSignals with an overall timeout and reports failures. collectSignals filters the sources,
 * applies ad request signal sources first, then runs the rest either inline or as async children
 * of one job, each through collectSignal, which bounds a single source by its own timeout. Every
 * successful value is applied to the same CollectedSignals instance.
 */
package app.core

import dramerex.AdRequestSignalSource
import dramerex.AppEnvironment
import dramerex.CuiName
import dramerex.EnvironmentMode
import dramerex.ErrorCode
import dramerex.ErrorResult
import dramerex.ExceptionResult
import dramerex.ExecutionMode
import dramerex.FailureReporter
import dramerex.FailureResult
import dramerex.FlagReader
import dramerex.Flags
import dramerex.InternalSdkException
import dramerex.SdkException
import dramerex.SignalException
import dramerex.SignalId
import dramerex.SignalRequirement
import dramerex.SignalSource
import dramerex.SignalTraceInfo
import dramerex.SuccessResult
import dramerex.TimeoutResult
import dramerex.TracedCancellationException
import dramerex.TracedTimeoutException
import dramerex.Tracer
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

class SignalCollector(
    private val signalSourceConfigs: Set<SignalSource>,
    uiScope: p91,
    private val backgroundScope: p91,
    private val flags: Flags,
    private val baseRequest: BaseRequest,
    private val internalAdRequestEventEmitter: AdRequestEventEmitter,
) {
    /**
     * Failures come back as ErrorResult or ExceptionResult rather than being thrown. On each of
     * those paths job is cancelled first, so no async collection keeps running.
     */
    suspend fun collectSignals(): SignalResult {
        internalAdRequestEventEmitter.emitSignalCollectionStarted(baseRequest)
        // job becomes the parent context of every async collection below, so a single cancel(null)
        // on a failure path stops all of them.
        val job = bv9.a()
        val result = CollectedSignals()
        // Skip signals in gad:signal_ids_to_skip and signals that are disabled
        val signalsToSkip =
            flags
                .get("gad:signal_ids_to_skip", "", FlagReader.STRING)
                .split(",")
                .toSet()
                .mapNotNull {
                    // An entry that does not parse as an Int, or that SignalId.fromValue rejects
                    // by throwing, is dropped instead of failing the whole collection.
                    try {
                        SignalId.fromValue(it.toInt())
                    } catch (e: Exception) {
                        null
                    }
                }
                .toSet()
        // A source with no isEnabled check counts as enabled, and skipped ids are matched against
        // signal().id().
        val allSenders =
            signalSourceConfigs
                .filter { it.isEnabled?.invoke() ?: true }
                .filterNot { signalsToSkip.contains(it.signal().id()) }
        val adRequestSignals: List<AdRequestSignalSource> = allSenders.filterIsInstance<AdRequestSignalSource>()
        // Kept mutable because ad request sources that yield no value are appended to it in the
        // loop below.
        val remainingSignals = allSenders.filterNot { it is AdRequestSignalSource }.toMutableList()
        // AdRequest signals are collected before any other signals. A source that yields no value
        // is collected again together with the remaining signals.
        try {
            for (signal in adRequestSignals) {
                // Ad request sources run one at a time in the caller's coroutine, in the iteration
                // order of signalSourceConfigs.
                val signalValue = signal.adRequestSignal.collectValue()
                if (signalValue == null) {
                    remainingSignals.add(signal)
                    continue
                }
                val signalUpdateSignalsTrace =
                    Tracer.startTrace(CuiName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
                signalUpdateSignalsTrace.use {
                    try {
                        // Tags the current trace with this source's id so that an error recorded
                        // below is tied to it.
                        Tracer.current().traceContext().signalInfo = SignalTraceInfo(signal.adRequestSignal.id())
                        signalValue.applyTo(result)
                    } catch (e: Throwable) {
                        signalUpdateSignalsTrace.recordError(e)
                        // Every error is recorded first, and PassThroughException then escapes
                        // unchanged, while timeouts and cancellations are recorded but not
                        // reported.
                        if (e is PassThroughException) {
                            throw e
                        }
                        if (e !is TimeoutCancellationException && e !is CancellationException) {
                            signalUpdateSignalsTrace.reportError(e)
                        }
                        // In kotlinx.coroutines, TimeoutCancellationException extends
                        // CancellationException, so this check must come before the cancellation
                        // check or timeouts would be wrapped as cancellations.
                        if (e is TimeoutCancellationException) {
                            throw TracedTimeoutException(e)
                        }
                        if (e is CancellationException) {
                            throw TracedCancellationException(e)
                        }
                        if (e is SdkException) {
                            throw e
                        }
                        throw InternalSdkException(e)
                    }
                }
            }
        } catch (e: Exception) {
            // Any Exception escaping the loop, including those rethrown by the trace block, ends
            // the collection here before any remaining source is started.
            job.cancel(null)
            return ExceptionResult(e)
        }
        val asyncSignals = remainingSignals.filter { it.executionMode == ExecutionMode.ASYNC }
        val inlineSignals = remainingSignals.filterNot { it.executionMode == ExecutionMode.ASYNC }
        // Async sources start at once on backgroundScope with job in their context. They run
        // concurrently with the inline sources that follow, and all of them write into the same
        // result.
        val asyncSignalDeferreds = asyncSignals.map {
            backgroundScope.async(job) {
                collectSignal(signal = it, result = result)
            }
        }
        try {
            // Inline sources run one after another in this coroutine. A SignalException from a
            // required source stops the loop before later inline sources run.
            inlineSignals.forEach { collectSignal(signal = it, result = result) }
            // awaitAll throws the first failure among the async collections.
            asyncSignalDeferreds.awaitAll()
        } catch (e: SignalException) {
            job.cancel(null)
            // A failed required signal maps to INTERNAL_ERROR, carrying the exception's message.
            return ErrorResult(e.errorMessage, ErrorCode.INTERNAL_ERROR)
        } catch (e: Exception) {
            job.cancel(null)
            return ExceptionResult(e)
        }
        return SuccessResult(result)
    }

    @Throws(InternalSdkException::class)
    suspend fun fetchAdRequestSignals(): SignalResult {
        // The trace spans the whole fetch, including the overall timeout and failure reporting.
        val fetchSignalTrace = Tracer.startTrace(CuiName.CUI_NAME_ADREQUEST_SIGNALS, emptyList(), true)
        return fetchSignalTrace.use {
            try {
                val signalResult: SignalResult =
                    try {
                        val timeout = flags.adRequestSignalsTimeout()
                        // This timeout bounds the entire collectSignals call, on top of the
                        // per-source timeout applied in collectSignal.
                        val collected = withTimeout(timeout) {
                            collectSignals()
                        }
                        // Emitted only when collectSignals returns in time, whether with a success
                        // or a failure. A timed-out run emits the start event inside
                        // collectSignals but never this one.
                        internalAdRequestEventEmitter.emitSignalCollectionFinished()
                        collected
                    } catch (e: TimeoutCancellationException) {
                        // The overall timeout is returned as a TimeoutResult instead of
                        // propagating.
                        TimeoutResult(e)
                    }
                if (signalResult is FailureResult) {
                    // Failures are reported and are still returned to the caller unchanged.
                    FailureReporter.report(signalResult, false)
                }
                signalResult
            } catch (e: Throwable) {
                fetchSignalTrace.recordError(e)
                if (e is PassThroughException) {
                    throw e
                }
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    fetchSignalTrace.reportError(e)
                }
                if (e is TimeoutCancellationException) {
                    throw TracedTimeoutException(e)
                }
                if (e is CancellationException) {
                    throw TracedCancellationException(e)
                }
                if (e is SdkException) {
                    throw e
                }
                throw InternalSdkException(e)
            }
        }
    }

    /**
     * Throws only for a required source that fails, or when applying a value fails. The exception
     * surfaces in collectSignals, which turns it into a result.
     */
    suspend fun collectSignal(
        signal: SignalSource,
        result: CollectedSignals,
    ) {
        val signalResult: SignalResult =
            try {
                // Only integration-test mode may change the timeout, through the
                // gads:integration_signal_timeout:ms flag. In every other mode, signal.timeout is
                // used as is.
                val isIntegrationTest = AppEnvironment.mode == EnvironmentMode.INTEGRATION_TEST
                val signalCollectTimeoutMs: Long =
                    if (isIntegrationTest) {
                        val integrationSignalTimeoutMs =
                            flags.get(
                                "gads:integration_signal_timeout:ms",
                                yu1(0L),
                                FlagReader.DURATION,
                            )
                        if (yu1.c(integrationSignalTimeoutMs.a, 0L) > 0) {
                            val signalTimeout = yu1(signal.timeout)
                            val configuredTimeout =
                                yu1(
                                    flags.get(
                                        "gads:integration_signal_timeout:ms",
                                        yu1(0L),
                                        FlagReader.DURATION,
                                    ).a
                                )
                            // The longer of the signal's own timeout and the configured one applies.
                            (if (signalTimeout < configuredTimeout) configuredTimeout else signalTimeout).a
                        } else {
                            signal.timeout
                        }
                    } else {
                        signal.timeout
                    }
                // A timeout or any other Exception from collect is caught below and becomes an
                // ExceptionResult, so the when judges it like any other result.
                withTimeout(signalCollectTimeoutMs) {
                    signal.collect()
                }
            } catch (e: Exception) {
                ExceptionResult(e)
            }
        when (signalResult) {
            is SuccessResult -> {
                val signalUpdateSignalsTrace =
                    Tracer.startTrace(CuiName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true)
                signalUpdateSignalsTrace.use {
                    try {
                        Tracer.current().traceContext().signalInfo = SignalTraceInfo(signal.signal().id())
                        (signalResult.value as SignalValue).applyTo(result)
                    } catch (e: Throwable) {
                        signalUpdateSignalsTrace.recordError(e)
                        if (e is PassThroughException) {
                            throw e
                        }
                        if (e !is TimeoutCancellationException && e !is CancellationException) {
                            signalUpdateSignalsTrace.reportError(e)
                        }
                        if (e is TimeoutCancellationException) {
                            throw TracedTimeoutException(e)
                        }
                        if (e is CancellationException) {
                            throw TracedCancellationException(e)
                        }
                        if (e is SdkException) {
                            throw e
                        }
                        throw InternalSdkException(e)
                    }
                }
            }

            is FailureResult -> {
                // Failures of sources that are not REQUIRED are dropped, and their values are
                // simply absent from result. Results that are neither success nor failure are
                // ignored as well.
                if (signal.requirement == SignalRequirement.REQUIRED) {
                    throw SignalException(
                        "Required signal with id ${signal.signal().id().name} failed: $signalResult"
                    )
                }
            }

            else -> {}
        }
    }
}
