package app.core;

/**
 * Receiver of the finder's pinch zoom (CameraFinderView.setOnScaleListener). The pinch handler
 * reaches the zoom controller through the frame processor that implements it.
 */
public interface ScaleListener {
}
