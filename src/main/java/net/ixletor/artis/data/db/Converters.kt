/*
 * Room type converters that store a Stage list as a Gson JSON string and a Joda DateTime as an
 * ISO-8601 string, converting both ways.
 */
package net.ixletor.artis.data.db

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.ixletor.artis.data.Stage
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class Converters {

    @TypeConverter
    fun fromString(value: String): List<Stage> {
        // The anonymous TypeToken subclass keeps the generic List<Stage> type, which erasure would
        // otherwise lose.
        val listType = object : TypeToken<List<Stage>>() {

        }.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<Stage>): String {
        return Gson().toJson(list)
    }


    /**
     * Null passes through both date converters as null, so nullable DateTime columns round-trip,
     * and both directions use the same ISO format.
     */
    @TypeConverter
    fun fromIso8601StringToDateTime(value: String?): DateTime? {
        return value?.let { ISODateTimeFormat.dateTime().parseDateTime(it) }
    }

    @TypeConverter
    fun fromDateTimeToIso8601String(date: DateTime?): String? {
        return date?.toString(ISODateTimeFormat.dateTime())
    }
}
