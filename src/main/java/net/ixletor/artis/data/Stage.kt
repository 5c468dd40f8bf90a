/*
 * A stage with its triggers and filter; Gson maps final_stage to isFinalStage.
 */
package net.ixletor.artis.data

import com.google.gson.annotations.SerializedName

class Stage(
        var id: Int?,
        var name: String?,
        var triggers: List<Trigger>?,
        @SerializedName("final_stage")
        var isFinalStage: Boolean?,
        var filter: Filter?
)
