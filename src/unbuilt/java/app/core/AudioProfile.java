/*
 * Immutable value object describing an audio encoding: codec, media type, bitrate, sample rate,
 * channel count and profile. The constructor rejects a null mediaType, which keeps the mediaType
 * calls in equals and hashCode from throwing.
 */
package app.core;

public final class AudioProfile {

    public final int codec;

    public final String mediaType;

    public final int bitrate;

    public final int sampleRate;

    public final int channels;

    public final int profile;

    public AudioProfile(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile) {
        this.codec = codec;
        if (mediaType == null) {
            throw new NullPointerException("Null mediaType");
        }
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AudioProfile) {
            AudioProfile other = (AudioProfile) o;
            // Two profiles are equal only when all six fields match; mediaType is compared with
            // equals.
            if (codec == other.codec && mediaType.equals(other.mediaType) && bitrate == other.bitrate
                    && sampleRate == other.sampleRate && channels == other.channels && profile == other.profile) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order: each step multiplies by 1000003 and XORs in the
        // next field, and int overflow simply wraps.
        return (((((codec ^ 1000003) * 1000003 ^ mediaType.hashCode()) * 1000003 ^ bitrate) * 1000003 ^ sampleRate) * 1000003 ^ channels) * 1000003 ^ profile;
    }

    @Override
    public final String toString() {
        // The output begins with AudioProfileProxy{, lists the fields as name=value, and ends with
        // the profile value followed by }.
        StringBuilder builder = new StringBuilder("AudioProfileProxy{codec=").append(codec).append(", mediaType=").append(mediaType)
                .append(", bitrate=").append(bitrate).append(", sampleRate=").append(sampleRate).append(", channels=").append(channels)
                .append(", profile=");
        return StringBuilderUtils.appendWithSuffix(profile, "}", builder);
    }

}
