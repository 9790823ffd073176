package unnamed;

import android.media.AudioFocusRequest;

/**
 * AudioFocusRequest exists only from API level 26, so callers must guard on older devices.
 */
public final class AudioFocusRequests
{

    /**
     * Create a builder for {@link AudioFocusRequest} from an existing
     * {@link AudioFocusRequest} instance.
     *
     * @param original the original {@link AudioFocusRequest} to build upon
     * @return is a new {@link AudioFocusRequest.Builder} initialized with the original
     * request parameters.
     */
    public static AudioFocusRequest.Builder newBuilder(
            AudioFocusRequest original)
    {
        // The builder starts with every field of original, so only the settings being changed need
        // to be set.
        return new AudioFocusRequest.Builder(original);
    }
}
