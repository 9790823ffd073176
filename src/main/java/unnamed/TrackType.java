/*
 * Tells the two kinds of media track apart: picture or sound.
 */
package unnamed;

public enum TrackType {
    VIDEO, AUDIO
}
