/*
 * Describes a stored story as a Room entity and a Gson JSON model, mapping snake_case keys and
 * keeping fragments out of the table.
 */
package net.ixletor.artis.data

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor for building
 * an empty Story.
 */
@Entity(tableName = "stories")
data class Story(
 @PrimaryKey
 var id: Int? = null,
 var name: String? = null,
 var version: Int? = null,
 @SerializedName("initial_stage_id")
 @ColumnInfo(name = "initial_stage_id")
 var initialStageId: Int? = null,
 @SerializedName("beacon_uuid")
 @ColumnInfo(name = "beacon_uuid")
 var beaconUuid: String? = null,
 var stages: List<Stage>? = null,
 @Ignore
 var fragments: List<AudioFragment>? = null
)
