/*
 * Two sealed hierarchies make a when over them exhaustive. Events carry either the preview bitmap
 * or the result plan, and errors carry either a request id, which may be null, or the thrown
 * exception. The object members are single shared instances, so they compare by identity.
 */
package app.core

import android.graphics.Bitmap

/**
 * One-off events of the AI recognition on the camera screen, in the order they come:
 * loading, the preview of the image being recognized, then a result or an error (idle resets).
 */
sealed interface RecognitionUiEvent

object IdleState : RecognitionUiEvent

object LoadingState : RecognitionUiEvent

class PreviewState(val bitmap: Bitmap) : RecognitionUiEvent

class ResultState(val result: AutoLayoutPlan) : RecognitionUiEvent

class ErrorState(val error: RecognitionError) : RecognitionUiEvent

/** Why a recognition failed, each shown with its own message. */
sealed interface RecognitionError

object NoConnection : RecognitionError

class EmptyResult(val requestId: String?) : RecognitionError

class CallableFailure(val exception: Throwable) : RecognitionError

class GenericFailure(val exception: Throwable) : RecognitionError

/** Lasting state of the recognition screen part; nothing is being recognized at first. */
sealed interface RecognitionUiState {
    object Initial : RecognitionUiState
}
