package net.ixletor.artis.data

import android.location.Location
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime

/**
 * Story session object used for the current story.
 */
class StorySession(val story: Story, var started: Boolean = false, var paused: Boolean = false, var ended: Boolean = false, var playingAudio: Boolean = false) {
    /**
     * Used current stage in the story.
     */
    var currentStage = story.stages!!.first { it.id == story.initialStageId }

    /**
     * Used state for the current story.
     */
    var currentState = State(DateTime.now(), null, beacons = null)
    var currentTrigger: Trigger? = null

    private var artisCenter = Location("artis")
    private var radius = 400
    var isInArtisSubject = BehaviorSubject.createDefault(true)

    init {
        artisCenter.latitude = 52.366118
        artisCenter.longitude = 4.916569
    }

    /**
     * Signals if the [StorySession] is active.
     */
    fun isActive(): Boolean {
        return !paused && started
    }

    /**
     * Signals if the [StorySession] is paused.
     */
    fun isPaused(): Boolean {
        return paused && started
    }

    fun setEnded() {
        ended = true
    }

    /**
     * Makes the stage with the given id the current stage (unless the id is -1) and returns the current stage.
     */
    fun setCurrentStage(stageId: Int): Stage {
        // The state timestamp is refreshed even when stageId is -1.
        currentState.updatedStateWith(DateTime.now())
        if (stageId != -1) {
            // first throws if no stage has this id.
            currentStage = story.stages!!.first { it.id == stageId }
        }
        return currentStage
    }

    /**
     * Returns the destination of the trigger if it exists.
     */
    fun getDestinationId(): Int? {
        return currentTrigger?.destinationId
    }

    /**
     * Push a state to the story session.
     *
     * @return the triggers of the current stage that fired for the given state
     */
    fun pushState(state: State): List<Trigger> {
        currentState = state
        checkLocation()
        // && binds tighter than ||. Triggers run when the session is active and no audio plays, or
        // when it is active on the initial stage even during audio.
        return if (isActive() && !playingAudio || isActive() && currentStage.id == story.initialStageId) {
            currentStage.triggers!!.filter { it.trigger(state) }
        } else {
            ArrayList(0)
        }
    }

    private fun checkLocation() {
        if (currentState.currentLocation == null) {
            // Without a location fix the user is treated as inside.
            isInArtisSubject.onNext(true)
        } else {
            // distanceTo returns meters, so the session counts as inside within 400 m of the
            // center.
            isInArtisSubject.onNext(artisCenter.distanceTo(currentState.currentLocation) < radius)
        }
    }
}
