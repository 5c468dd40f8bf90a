/*
 * Room DAO for stories, fragments and local audio fragments: inserts that overwrite on key clash,
 * single-row lookups by id, a live fragment list and a delete of all stories.
 */
package net.ixletor.artis.data.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import io.reactivex.Flowable
import net.ixletor.artis.data.AudioFragment
import net.ixletor.artis.data.LocalAudioFragment
import net.ixletor.artis.data.Story

@Dao
interface StoryDao {

    /**
     * REPLACE deletes the row with the clashing key and then inserts, so re-adding a story with an
     * existing id overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStory(story: Story)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFragment(fragments: List<AudioFragment>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAudioFragment(localAudioFragment: LocalAudioFragment)

    @Query("SELECT * FROM stories WHERE id = :p0")
    fun findStoryById(p0: Int): Story

    @Query("SELECT * FROM fragments WHERE id = :p0")
    fun findFragmentById(p0: Int?): AudioFragment

    /**
     * The Flowable emits the whole list again each time the fragments table changes.
     */
    @Query("SELECT * FROM fragments")
    fun getAllFragments(): Flowable<List<AudioFragment>>

    @Query("SELECT * FROM audio_fragments WHERE id = :p0")
    fun findAudioFragmentById(p0: Int?): LocalAudioFragment

    /**
     * Reads only the beacon_uuid column; the result is null when no story has that id or the
     * column is null.
     */
    @Query("SELECT beacon_uuid FROM stories WHERE id = :p0")
    fun findBeaconUuid(p0: Int): String?

    @Query("delete from stories")
    fun removeAllStories()

}
