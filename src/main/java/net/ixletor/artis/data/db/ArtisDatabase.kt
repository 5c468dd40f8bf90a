/*
 * Room database over the stories, fragments and local audio fragment entities, with Converters for
 * column types Room cannot store and StoryDao as its access point.
 */
package net.ixletor.artis.data.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import net.ixletor.artis.data.AudioFragment
import net.ixletor.artis.data.LocalAudioFragment
import net.ixletor.artis.data.Story

/**
 * Any change to these entities requires raising version.
 */
@Database(entities = [Story::class, AudioFragment::class, LocalAudioFragment::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class ArtisDatabase : RoomDatabase() {

    abstract fun storyDao(): StoryDao

}
