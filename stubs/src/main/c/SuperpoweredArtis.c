/*
 * Stand-in for the native SuperpoweredArtis audio engine behind net.ixletor.artis.player.AudioPlayer
 * (a device-level engine, not rebuilt here). It outputs no sound: it keeps the engine's state from
 * the calls. A fragment's play time is worked out from its file's size as 16-bit stereo at the
 * sample rate given to SuperpoweredArtis; a fragment has ended once that time has passed while
 * playing. The background player plays until its file's play time has passed or it is stopped.
 */
#include <jni.h>
#include <sys/stat.h>
#include <time.h>

typedef struct {
    int loaded;
    int playing;
    double length;   /* seconds of audio in the file */
    double position; /* seconds played before playingSince */
    double playingSince;
} Track;

static int sampleRate = 44100;
static Track fragment;
static Track background;
static int microphoneOpen;

static double now(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec + ts.tv_nsec / 1e9;
}

static double played(const Track *track) {
    return track->position + (track->playing ? now() - track->playingSince : 0);
}

static void setPlaying(Track *track, int playing) {
    if (track->playing == playing) return;
    track->position = played(track);
    track->playing = playing;
    track->playingSince = now();
}

static void load(JNIEnv *env, Track *track, jstring uri) {
    const char *path = (*env)->GetStringUTFChars(env, uri, NULL);
    struct stat st;
    track->loaded = stat(path, &st) == 0;
    track->length = track->loaded ? (double) st.st_size / (sampleRate * 4.0) : 0;
    (*env)->ReleaseStringUTFChars(env, uri, path);
    track->position = 0;
    track->playing = 0;
    setPlaying(track, track->loaded);
}

static int finished(const Track *track) {
    return track->loaded && played(track) >= track->length;
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_SuperpoweredArtis(
        JNIEnv *env, jobject self, jint samplerate, jint buffersize) {
    sampleRate = samplerate > 0 ? samplerate : 44100;
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_onPlayFragment(
        JNIEnv *env, jobject self, jstring uri) {
    load(env, &fragment, uri);
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_onPlayPause(
        JNIEnv *env, jobject self, jboolean play) {
    if (fragment.loaded) setPlaying(&fragment, play && !finished(&fragment));
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_onStop(JNIEnv *env, jobject self) {
    fragment.loaded = 0;
    fragment.playing = 0;
    fragment.position = 0;
}

JNIEXPORT jboolean JNICALL Java_net_ixletor_artis_player_AudioPlayer_hasFragmentEnded(
        JNIEnv *env, jobject self) {
    return finished(&fragment);
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_toggleMicrophone(
        JNIEnv *env, jobject self, jboolean isOpen) {
    microphoneOpen = isOpen;
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_onPlayBackgroundFragment(
        JNIEnv *env, jobject self, jstring uri) {
    load(env, &background, uri);
}

JNIEXPORT void JNICALL Java_net_ixletor_artis_player_AudioPlayer_stopBackgroundFragment(
        JNIEnv *env, jobject self) {
    background.loaded = 0;
    background.playing = 0;
}

JNIEXPORT jboolean JNICALL Java_net_ixletor_artis_player_AudioPlayer_isBackgroundPlayerPlaying(
        JNIEnv *env, jobject self) {
    return background.loaded && background.playing && !finished(&background);
}

JNIEXPORT jboolean JNICALL Java_net_ixletor_artis_player_AudioPlayer_isPlayerPaused(
        JNIEnv *env, jobject self) {
    return fragment.loaded && !fragment.playing;
}
