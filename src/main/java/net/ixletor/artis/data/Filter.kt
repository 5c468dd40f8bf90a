/*
 * Holds a stage's filter, read by Gson from the mic_active key.
 */
package net.ixletor.artis.data

import com.google.gson.annotations.SerializedName

class Filter(
        @SerializedName("mic_active")
        var micActive: Boolean?
)
