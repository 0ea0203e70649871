package app.core

/**
 * What the camera screen hands to recognition: a bitmap (captured, picked or the demo sample) or
 * a picked image that could not be decoded here and is sent by uri.
 */
sealed class RecognitionData
