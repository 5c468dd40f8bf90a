/*
 * Room row in audio_fragments pairing a fragment id with its storage location and update time.
 */
package net.ixletor.artis.data

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import org.joda.time.DateTime

@Entity(tableName = "audio_fragments")
class LocalAudioFragment(
        @PrimaryKey var id: Int?,
        var storage_location: String?,
        var updated_at: DateTime?
)
