// Stand-in for ExoPlayer at the 2.7/2.8 API the app calls (not served at that API): a media source
// for an asset:/// MP3, whose play time it works out by walking the MPEG audio frames.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExtractorMediaSource implements MediaSource {
    private static final int[] BITRATES_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    private final Uri uri;
    private final DefaultDataSourceFactory dataSourceFactory;

    /**
     * Extractors factory, event handler and listener are ignored here, unlike ExoPlayer, which
     * parses with the extractors and reports loads to the listener.
     */
    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Play time of MPEG-1 Layer III data: 1152 samples a frame. */
    public long durationMs() throws IOException {
        byte[] data = read();
        int offset = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            offset = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        long samples = 0;
        int sampleRate = 44100;
        while (offset + 4 <= data.length) {
            int bitrateIndex = (data[offset + 2] & 0xf0) >> 4;
            int rateIndex = (data[offset + 2] & 0x0c) >> 2;
            if ((data[offset] & 0xff) != 0xff || (data[offset + 1] & 0xfe) != 0xfa
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                offset++;
                continue;
            }
            sampleRate = SAMPLE_RATES[rateIndex];
            int padding = (data[offset + 2] & 0x02) >> 1;
            offset += 144000 * BITRATES_KBPS[bitrateIndex] / sampleRate + padding;
            samples += 1152;
        }
        return samples * 1000 / sampleRate;
    }

    private byte[] read() throws IOException {
        // Scheme ignored: every path opens as an app asset, unlike ExoPlayer's data sources, which
        // choose by scheme.
        String path = uri.getPath().startsWith("/") ? uri.getPath().substring(1) : uri.getPath();
        try (InputStream in = dataSourceFactory.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
