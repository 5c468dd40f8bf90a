// Stand-in for ExoPlayer at the 2.7/2.8 API the app calls (not served at that API); see SimpleExoPlayer.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Opens asset:/// media through the context it was made with. */
public final class DefaultDataSourceFactory {
    private final Context context;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
