/*
 * Decides whether a trigger condition holds for a State snapshot by testing a geolocation radius,
 * an elapsed interval or a beacon match, as chosen by type.
 */
package net.ixletor.artis.data

import android.location.Location

class Condition(var id: Int,
                var type: String,
                private val inverse: Boolean = false,
                private val params: Parameters) {

    // Holds when the tested condition's result differs from the inverse flag
    fun check(state: State): Boolean {
        val loc = state.currentLocation
        // Geolocation without a known location, and any unknown type, fall through to the last
        // branch and return false.
        if (type == "geolocation" && loc != null) {
            val targetLocation = Location("provider").apply {
                latitude = params.latitude!!.toDouble()
                longitude = params.longitude!!.toDouble()
            }
            if ((targetLocation.distanceTo(loc) < params.radius!!) == inverse) {
                return false
            }
        } else if (type == "timed") {
            // interval is in seconds, so with interval 30 the test needs more than 30000 ms to
            // have elapsed.
            if ((state.msPassed() > params.interval!! * 1000L) == inverse) {
                return false
            }
        } else {
            val beacons = state.beacons
            if (type != "beacon" || beacons == null ||
                    (beacons.any { params.major != null && it.id2.toInt() == params.major
                            && params.minor != null && it.id3.toInt() == params.minor }) == inverse) {
                return false
            }
        }
        return true
    }
}
