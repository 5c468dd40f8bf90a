/*
 * Exercises the trigger rules on plain objects: Condition.check against a State, Trigger.trigger
 * over repeated calls, and StorySession.pushState, which returns the triggers of the current stage
 * that fire. A State is built here from a start time, a location or null, a current time and a
 * beacon list or null. Robolectric runs the class because android.location.Location is an Android
 * class.
 */
package net.ixletor.artis.data

import android.location.Location
import org.altbeacon.beacon.Beacon
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that decide when a story's triggers fire. */
@RunWith(RobolectricTestRunner::class)
class StoryRulesTest {

    /**
     * Timed conditions are tested by offsets from this fixed start.
     */
    private val start = DateTime(2026, 12, 19, 16, 0)

    /**
     * Every Parameters field defaults to null, so each condition sets only the fields its kind
     * reads.
     */
    private fun params(latitude: String? = null, longitude: String? = null, radius: Int? = null,
                       interval: Int? = null, major: Int? = null, minor: Int? = null) =
            Parameters(latitude, longitude, radius, interval, major, minor)

    private fun at(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Beacons carry major and minor as string ids 2 and 3; the beacon condition compares them with
     * its integer major and minor.
     */
    private fun beacon(major: String, minor: String) =
            Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2(major).setId3(minor).build()

    @Test
    fun conditionsHoldByTheirKindAndInverse() {
        // A geolocation condition holds within radius metres of its point; inverse flips the
        // result, so farAway holds exactly where near fails.
        val near = Condition(1, "geolocation", params = params("52.366118", "4.916569", radius = 300))
        val farAway = Condition(2, "geolocation", inverse = true, params = params("52.366118", "4.916569", radius = 300))
        assertTrue(near.check(State(start, at(52.3661, 4.9166), start, null)))
        assertFalse(near.check(State(start, at(52.3702, 4.8952), start, null)))
        // A state without a location never satisfies a plain geolocation condition.
        assertFalse(near.check(State(start, null, start, null)))
        assertTrue(farAway.check(State(start, at(52.3702, 4.8952), start, null)))

        // The interval is strict: exactly 30 s after start gives false, 31 s gives true.
        val timed = Condition(3, "timed", params = params(interval = 30))
        assertFalse(timed.check(State(start, null, start.plusSeconds(30), null)))
        assertTrue(timed.check(State(start, null, start.plusSeconds(31), null)))

        // Both major and minor must match a visible beacon; a null beacon list, or a kind the code
        // does not know, gives false.
        val beacon = Condition(4, "beacon", params = params(major = 1, minor = 2))
        assertTrue(beacon.check(State(start, null, start, listOf(beacon("1", "2")))))
        assertFalse(beacon.check(State(start, null, start, listOf(beacon("1", "3")))))
        assertFalse(beacon.check(State(start, null, start, null)))
        assertFalse(Condition(5, "unknown", params = params()).check(State(start, null, start, listOf(beacon("1", "2")))))
    }

    @Test
    fun onlyRetriggerableTriggersFireAgain() {
        // With no conditions, each trigger's own firing rule alone decides.
        val state = State(start, null, start, null)
        val once = Trigger(1, "once", 2, 1, retriggerable = false, conditions = emptyList())
        val again = Trigger(2, "again", null, 4, retriggerable = true, conditions = emptyList())
        assertTrue(once.trigger(state))
        assertFalse(once.trigger(state))
        assertTrue(again.trigger(state))
        assertTrue(again.trigger(state))
        // A null retriggerable acts like false: the trigger fires once and then no more.
        val unset = Trigger(3, "unset", 2, 1, retriggerable = null, conditions = emptyList())
        assertTrue(unset.trigger(state))
        assertFalse(unset.trigger(state))
    }

    @Test
    fun aSessionChecksTriggersOnlyWhileActiveAndNotPlayingPastTheFirstStage() {
        // Every trigger here is retriggerable and has no conditions, so pushState returns it
        // whenever the session lets the current stage be checked.
        val trigger = { id: Int -> Trigger(id, null, null, id, retriggerable = true, conditions = emptyList()) }
        val story = Story(9, stages = listOf(
                Stage(1, "first", listOf(trigger(1)), false, Filter(false)),
                Stage(2, "second", listOf(trigger(2)), false, Filter(true))), initialStageId = 1)
        val session = StorySession(story)
        val state = State(start, null, start, null)
        // A session that has not been started returns no triggers.
        assertTrue(session.pushState(state).isEmpty())

        session.started = true
        session.playingAudio = true
        // On the initial stage the trigger fires even while audio plays.
        assertEquals(1, session.pushState(state).single().id)

        assertEquals(2, session.setCurrentStage(2).id)
        assertTrue(session.pushState(state).isEmpty())
        session.playingAudio = false
        assertEquals(2, session.pushState(state).single().id)

        // An unknown stage id leaves stage 2 current and returns it.
        assertEquals(2, session.setCurrentStage(-1).id)
        session.paused = true
        assertTrue(session.pushState(state).isEmpty())
    }

    @Test
    fun theSessionTellsWhetherTheListenerIsInArtis() {
        val story = Story(9, stages = listOf(Stage(1, "first", emptyList(), false, Filter(false))), initialStageId = 1)
        val session = StorySession(story)
        // A location away from the point gives false, while a state with no location gives true,
        // so a missing location never shows the listener as away.
        session.pushState(State(start, at(52.3702, 4.8952), start, null))
        assertFalse(session.isInArtisSubject.value!!)
        session.pushState(State(start, null, start, null))
        assertTrue(session.isInArtisSubject.value!!)
    }
}
