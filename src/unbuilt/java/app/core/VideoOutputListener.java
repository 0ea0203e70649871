/*
 * Requires only onFrame. The defaults forward a timebased frame to onFrame without the timebase,
 * return fixed capability and profile constants, create a new ProfileValue(false) on each
 * audio-profile call, and ignore source-state changes.
 */
package app.core;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.VideoOutput$SourceState;

public interface VideoOutputListener {

	default void onFrameWithTimebase(Frame frame, Timebase timebase) {
		onFrame(frame);
	}

	default MediaCapabilities getStreamInfo(SourceInfo sourceInfo) {
		return MediaCapabilities.EMPTY;
	}

	default Profile getEncoderConfig() {
		return ProfileValue.DEFAULT;
	}

	default Profile getVideoProfile() {
		return androidx.camera.video.StreamInfo.ALWAYS_ACTIVE_OBSERVABLE;
	}

	default Profile getAudioProfile() {
		return new ProfileValue(false);
	}

	default void onSourceStateChanged(VideoOutput$SourceState videoOutput$SourceState) {
	}

	void onFrame(Frame frame);
}
