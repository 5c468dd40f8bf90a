/*
 * Checks the story DAO on the database the app's module provides, filled from a stored API
 * response (9.json in the folder named by the stories.api.folder system property). One test writes
 * a story and its fragments, reads them back, then replaces and clears them. The other watches the
 * fragment list stream for a second emission after an insert. JUnit builds a new instance per
 * test, so each test gets its DAO and parsed story fresh from these initialisers.
 */
package net.ixletor.artis.data

import net.ixletor.artis.ApplicationModule
import net.ixletor.artis.data.db.StoryDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The story as the app stores it: the stories API's JSON read by its Gson, kept in its Room database. */
@RunWith(RobolectricTestRunner::class)
class StoryDaoTest {

    private val dao: StoryDao = ApplicationModule.providesStoryDao(
            ApplicationModule.providesAppDatabase(RuntimeEnvironment.getApplication()))

    private val story = ApplicationModule.provideGson().fromJson(
            File(System.getProperty("stories.api.folder"), "9.json").readText(), StoryResponseObject::class.java).story

    @Test
    fun theStoryAndItsFragmentsRoundTrip() {
        dao.addStory(story)
        dao.insertFragment(story.fragments)
        val stored = dao.findStoryById(9)
        // The stored story comes back with stages but no fragments, so the parsed story drops its
        // fragments and the stored one takes the parsed stages; stages are then checked on their
        // own by id and filter.
        assertEquals(story.copy(fragments = null).toString(), stored.copy(stages = story.stages).toString())
        assertEquals(listOf(1, 2, 3, 4), stored.stages!!.map { it.id })
        assertEquals(true, stored.stages!![1].filter!!.micActive)
        assertEquals("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", dao.findBeaconUuid(9))
        assertEquals(story.fragments!![0], dao.findFragmentById(1))
        dao.insertAudioFragment(LocalAudioFragment(5, "fragment5.wav", null))
        assertNull(dao.findAudioFragmentById(5).updated_at)

        // Adding a story whose id is already stored replaces its row instead of failing, as the
        // name read back shows.
        dao.addStory(story.copy(name = "Opnieuw"))
        assertEquals("Opnieuw", dao.findStoryById(9).name)
        // Clearing the stories also empties what findBeaconUuid and findAudioFragmentById read, so
        // both lookups give null.
        dao.removeAllStories()
        assertNull(dao.findBeaconUuid(9))
        assertNull(dao.findAudioFragmentById(1))
    }

    @Test
    fun theFragmentListIsEmittedAgainWhenFragmentsChange() {
        val lists = dao.getAllFragments().test()
        // Waiting for the first, empty list before inserting means the second emission can only
        // come from the insert.
        lists.awaitCount(1)
        dao.insertFragment(story.fragments)
        lists.awaitCount(2)
        assertEquals(emptyList<AudioFragment>(), lists.values()[0])
        assertEquals(story.fragments, lists.values().last())
        lists.dispose()
    }
}
