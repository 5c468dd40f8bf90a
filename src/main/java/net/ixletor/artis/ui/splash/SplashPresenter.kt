/*
 * Drives the splash screen. On start it connects a media browser to the prologue player service
 * and checks for Bluetooth LE. When that feature is present, it fetches the story from the API,
 * stores it through the DAO and downloads each audio fragment whose local copy is missing or out
 * of date. Downloads pass through a hand-driven Flowable: a DAO query pushes fragments into the
 * emitter, a subscriber keeps a few downloads running, and each finished one saves the body to
 * internal storage, records it, updates the percentage and asks for the next. allDownloaded is set
 * once every queued fragment is saved, and both the playback callbacks and the start-story button
 * read it. destroy disposes the subscriptions and disconnects the browser.
 */
package net.ixletor.artis.ui.splash

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import net.ixletor.artis.data.AudioFragment
import net.ixletor.artis.data.LocalAudioFragment
import net.ixletor.artis.data.StoryResponseObject
import net.ixletor.artis.data.api.ArtisApiService
import net.ixletor.artis.data.db.StoryDao
import net.ixletor.artis.services.ProloogPlayerService
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener
import net.ixletor.artis.ui.splash.fragments.info.InfoFragmentListener
import net.ixletor.artis.ui.splash.fragments.time.TimeFragmentListener

import okhttp3.ResponseBody

import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class SplashPresenter(
        val view: SplashContract.View,
        val storyDao: StoryDao,
        val artisApiService: ArtisApiService,
        val context: Context) : SplashContract.Presenter, SplashFragmentListener, InfoFragmentListener, TimeFragmentListener {

    /**
     * Holds the download subscriptions and the fragment query; a download error clears it and
     * destroy disposes it.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Becomes true only inside downloadFiles, when the saved count matches the queued count after
     * queuing has finished.
     */
    internal var allDownloaded = false

    private var mMediaBrowser: MediaBrowserCompat? = null

    /**
     * onConnected registers this on the session controller and destroy unregisters it; states
     * other than playing and stopped leave the view unchanged.
     */
    var controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            when (state!!.state) {
                PlaybackStateCompat.STATE_PLAYING -> view.showProloogFragment()
                PlaybackStateCompat.STATE_STOPPED -> view.hideProloogFragmentIfShowing(allDownloaded)
            }
        }
    }

    private val mConnectionCallbacks = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {

            // The session token can only be read once the browser is connected, so the controller
            // is built here rather than in start.
            val mediaController = MediaControllerCompat(context, mMediaBrowser!!.sessionToken)

            mediaController.registerCallback(controllerCallback)
            // Attaching the controller to the activity lets destroy fetch the same instance later;
            // the cast requires the view to be a SplashActivity.
            MediaControllerCompat.setMediaController(view as SplashActivity, mediaController)

            // The callback only reports later changes, so the current state is applied once here
            // to match the view to a prologue that is already playing.
            val pbState = mediaController.playbackState

            when (pbState.state) {

                PlaybackStateCompat.STATE_PLAYING -> view.showProloogFragment()
                else -> view.hideProloogFragmentIfShowing(allDownloaded)
            }
        }
    }

    override fun start() {

        mMediaBrowser = MediaBrowserCompat(
                context,
                ComponentName(context, ProloogPlayerService::class.java),
                mConnectionCallbacks,
                null

        )

        // Connecting is asynchronous; the story update below starts without waiting for
        // onConnected.
        mMediaBrowser!!.connect()

        checkBluetoothSupport()
    }

    override fun checkBluetoothSupport() {
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            updateStoryFiles()
        } else {
            view.showBleNotSupportedDialog()
        }
    }

    /**
     * The request runs on the IO scheduler and its result arrives on the main thread; on success
     * the story and its fragments are stored before downloadFiles queries them.
     */
    private fun updateStoryFiles() {
        artisApiService
                .getStory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<StoryResponseObject>() {

                    override fun onSuccess(storyResponseObject: StoryResponseObject) {
                        storyDao.addStory(storyResponseObject.story)
                        storyDao.insertFragment(storyResponseObject.story.fragments)
                        downloadFiles()
                    }

                    override fun onError(e: Throwable) {
                        view.showNotAbleToConnectToServerDialog()
                    }
                })
    }

    /**
     * All counters are locals captured by the callbacks below, and every callback that changes
     * them runs on the main thread. Because totalDownloads grows while fragments are still being
     * queued, the percentage is relative to the count so far: 2 saved of 3 queued shows 66, even
     * if more fragments follow.
     */
    fun downloadFiles() {
        var downloaded = 0
        var totalDownloads = 0
        var allQueued = false
        var downloadsFlowableEmitter: FlowableEmitter<AudioFragment>? = null
        var downloadRequestsSubscription: Subscription? = null

        // Subscribing on the next statement runs this lambda at once, so the emitter is set before
        // the fragment query can push into it; BUFFER holds any fragments emitted beyond what the
        // subscriber has requested.
        val requestAudiofragmentDownloadsFlowable = Flowable.create(FlowableOnSubscribe<AudioFragment> {
            downloadsFlowableEmitter = it
        }
        , BackpressureStrategy.BUFFER)

        // At most three downloads run at once; each finished download requests the next fragment
        requestAudiofragmentDownloadsFlowable.subscribe(object : Subscriber<AudioFragment> {
            override fun onSubscribe(s: Subscription) {
                downloadRequestsSubscription = s

                downloadRequestsSubscription!!.request(3)
            }

            override fun onNext(item: AudioFragment) {
                // The flatMap calls saveToDisk on the IO thread, because of subscribeOn; only the
                // Boolean result reaches the main thread.
                disposables.add(artisApiService.download(item.url.toString(), item.name.toString())
                        .flatMap {
                            Observable.just(saveToDisk(it.body(), item.name.toString()))
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { result ->
                                    if (result) {
                                        // A false result (write failed, or the name resolved
                                        // outside the files directory) records nothing and leaves
                                        // the count unchanged.
                                        storyDao.insertAudioFragment(
                                                LocalAudioFragment(
                                                        item.id,
                                                        item.name,
                                                        item.updated_at
                                                )
                                        )
                                        ++downloaded
                                        view.updateLoadingPercentage(
                                                (downloaded.toDouble() /
                                                        totalDownloads.toDouble() * 100).toInt()
                                        )
                                        // Once every fragment is queued and saved, the request
                                        // stream is cancelled so no further downloads start.
                                        if (downloaded == totalDownloads && allQueued) {
                                            view.setAllStoriesDownloaded()
                                            allDownloaded = true
                                            downloadRequestsSubscription!!.cancel()

                                        }
                                    }

                                    // The next fragment is requested even after a failed save, so
                                    // one bad file doesn't stall the queue; after the last success
                                    // nothing more is requested.
                                    if (downloadRequestsSubscription != null && !(downloaded == totalDownloads && allQueued)) {
                                        downloadRequestsSubscription!!.request(1)
                                    }
                                },
                                {
                                    // A download error stops every other running download and the
                                    // fragment query along with it.
                                    disposables.clear()
                                    view.showNotAbleToConnectToServerDialog()
                                }
                        )
                )
            }

            override fun onError(t: Throwable?) {}

            override fun onComplete() {}

        }
        )

        // The fragment list is read on the IO thread, and the filter's per-fragment lookups run
        // there too.
        disposables.add(storyDao.getAllFragments()
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    val requestDownloads = Observable
                            .fromIterable(list)
                            .filter { audioFragment ->
                                val audioFragmentLocal = storyDao.findAudioFragmentById(audioFragment.id)
                                // A fragment is downloaded when it has no local record, its file
                                // is gone from the directory saveToDisk writes to, or its
                                // updated_at differs from the stored one.
                                audioFragmentLocal == null ||
                                        !context.getFileStreamPath(audioFragmentLocal.storage_location).exists() ||
                                        audioFragmentLocal.updated_at != audioFragment.updated_at
                            }

                    // Queuing happens on the main thread so that totalDownloads and the emitter
                    // are touched on the same thread as the download callbacks.
                    requestDownloads.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { audioFragment ->
                                        ++totalDownloads
                                        downloadsFlowableEmitter!!.onNext(audioFragment)
                                    },
                                    { error ->
                                        error.printStackTrace()
                                    },
                                    {
                                        // When nothing needs downloading, or every download ended
                                        // before the last fragment was queued, no download callback
                                        // reports completion, so it is reported here directly.
                                        allQueued = true
                                        if (downloaded == totalDownloads) {
                                            view.updateLoadingPercentage(100)
                                            view.setAllStoriesDownloaded()
                                            allDownloaded = true
                                            downloadRequestsSubscription!!.cancel()
                                        }
                                    }
                            )
                })
        )
    }

    /**
     * Copies the response body into a file named fileName inside the app's files directory, in
     * 4096-byte chunks, and returns whether it finished. The canonical-path check rejects names
     * that resolve outside that directory: "a/../../x" resolves to the directory's parent, fails
     * startsWith, and returns false without writing.
     */
    fun saveToDisk(body: ResponseBody?, fileName: String): Boolean {
        try {
            val baseDir = context.filesDir
            val destinationFile = File(baseDir, fileName)

            if (!destinationFile.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                body?.close()
                return false
            }

            val inputStream = body!!.byteStream()
            val outputStream = FileOutputStream(destinationFile)

            try {
                val fileReader = ByteArray(4096)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                return true
            } catch (e: IOException) {
                e.printStackTrace()

                return false
            } finally {
                // Both streams are closed whether the copy succeeded or threw.
                inputStream!!.close()
                outputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()

            return false
        }

    }

    override fun onTicketsPlattegrondClicked() {
        view.showInfoFragment()
    }

    override fun onStartStoryClicked() {
        if (checkWithinTimeFrame()) {
            // allDownloaded lets the download fragment reflect whether downloads have finished.
            view.showDownloadFragment(allDownloaded)
        } else {
            view.showTimeFragment()
        }
    }

    /**
     * Returns true when any of three windows is open: before a fixed cutoff date, after the parsed
     * time of day on the listed Joda day-of-week numbers, or after that time of day once a later
     * fixed date has passed.
     */
    private fun checkWithinTimeFrame(): Boolean {

        val now = LocalDateTime.now()
        val ariaDevelopmentDate = LocalDateTime.parse("2018-11-01T00:00:00")

        var hearthBrakerPlayTime = false
        var arisPlayTime = false
        // True for every moment before the cutoff, at any time of day.
        var ariaPlayTime = ariaDevelopmentDate.isAfter(now)

        if (LocalTime.now().isAfter(LocalTime.parse("15:25"))) {
            // Joda numbers dayOfWeek starting at 1, and the day must be one of the four listed
            // values.
            if (intArrayOf(3, 4, 5, 6).contains(now.dayOfWeek)) {
                hearthBrakerPlayTime = true
            }
        }

        if (LocalTime.now().isAfter(LocalTime.parse("15:25"))) {
            if (LocalDateTime.parse("2018-12-23T00:00:00").isBefore(now)) {
                arisPlayTime = true
            }
        }

        if (hearthBrakerPlayTime || arisPlayTime || ariaPlayTime) {
            return true
        } else {
            return false
        }
    }

    override fun onCloseInfoFragmentClicked() {
        view.closeInfoFragment()
    }

    override fun onCloseTimeFragmentClicked() {
        view.closeTimeFragment()
    }

    override fun onKoopTicketsClicked() {
        view.openTicketsUrl()
    }

    override fun onStartPlayingStoryClicked() {
        view.openMainActivity()
    }

    override fun onPlayProloogClicked() {
        // A new controller is built on each click; reading sessionToken requires the browser to
        // have connected.
        val mediaController = MediaControllerCompat(context, mMediaBrowser!!.sessionToken)
        mediaController.transportControls.play()
    }

    override fun onInterruptProloogClicked() {
        val mediaController = MediaControllerCompat(context, mMediaBrowser!!.sessionToken)
        mediaController.transportControls.stop()
    }

    override fun destroy() {
        // Disposing first stops download callbacks from updating the view once the screen is gone.
        disposables.dispose()

        if (mMediaBrowser != null) {
            // The callback is only registered when onConnected ran, so it is unregistered only
            // while connected.
            if (mMediaBrowser!!.isConnected) {

                // The controller that onConnected registered the callback on.
                val mediaController = MediaControllerCompat.getMediaController(view as SplashActivity)
                mediaController.unregisterCallback(controllerCallback)
            }
            // Also ends a connection still in progress.
            mMediaBrowser!!.disconnect()
        }
    }

    override fun checkIfPlaying() {
        // This repeats the state check in onConnected without registering a callback; if the
        // browser is not connected yet, the exception is printed and the view is left unchanged.
        try {
            val mediaController = MediaControllerCompat(context, mMediaBrowser!!.sessionToken)

            val pbState = mediaController.playbackState

            when (pbState.state) {

                PlaybackStateCompat.STATE_PLAYING -> view.showProloogFragment()
                else -> view.hideProloogFragmentIfShowing(allDownloaded)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
