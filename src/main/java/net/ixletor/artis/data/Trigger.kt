package net.ixletor.artis.data

import com.google.gson.annotations.SerializedName

/**
 * Trigger for an audio fragment.
 */
class Trigger(var id: Int, var name: String?, @SerializedName("destination_id") var destinationId: Int?, @SerializedName("fragment_id") var fragmentId: Int?, var triggered: Boolean = false, var retriggerable: Boolean?, private var conditions: List<Condition>) {

    fun trigger(state: State): Boolean {
        // A trigger that has fired fires again only when retriggerable is true; null counts as false.
        val triggerable = !triggered || retriggerable == true
        val triggerStates = conditions.map { it.check(state) }
        // With no conditions, all() returns true and the trigger fires.
        val isStateTriggered = triggerStates.all { it }
        val shouldTrigger = triggerable && isStateTriggered
        if (shouldTrigger) triggered = true
        return shouldTrigger
    }
}
