// Stand-in for ExoPlayer at the 2.7/2.8 API the app calls (not served at that API); see SimpleExoPlayer.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
