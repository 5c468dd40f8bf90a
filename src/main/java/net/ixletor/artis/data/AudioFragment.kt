/*
 * Describes an audio fragment stored by Room in the fragments table and parsed by Gson;
 * content_type is both the JSON key and the column name for contentType.
 */
package net.ixletor.artis.data

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

@Entity(tableName = "fragments")
data class AudioFragment(
        @PrimaryKey var id: Int?,
        var name: String?,
        var url: String?,
        var size: Int?,
        @SerializedName("content_type")
        @ColumnInfo(name = "content_type")
        var contentType: String?,
        var created_at: DateTime?,
        var updated_at: DateTime?
)
