/*
 * Gson deserialiser that turns a JSON string primitive into a Joda DateTime in the full ISO
 * date-time format.
 */
package net.ixletor.artis.data.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class DateTimeDeserialiser : JsonDeserializer<DateTime> {
    override fun deserialize(json: JsonElement, type: Type, jdc: JsonDeserializationContext): DateTime? {
        val formatter = ISODateTimeFormat.dateTime()
        // A non-primitive element makes asJsonPrimitive throw, and a malformed string makes
        // parseDateTime throw IllegalArgumentException.
        return formatter.parseDateTime(json.asJsonPrimitive.asString)
    }
}
