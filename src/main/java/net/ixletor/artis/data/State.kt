/*
 * Snapshot of the inputs Condition checks: start time, location, visible beacons and the moment it
 * was taken. currentTime is fixed at construction, so each update method returns a new copy
 * stamped with a new time.
 */
package net.ixletor.artis.data

import android.location.Location

import org.altbeacon.beacon.Beacon
import org.joda.time.DateTime

class State(var startedAt: DateTime,
            var currentLocation: Location?,
            private val currentTime: DateTime = DateTime.now(),
            var beacons: Collection<Beacon>?) {

    /**
     * For example, a start of 10:00:00 and a snapshot at 10:00:45 give 45000.
     */
    fun msPassed(): Long = currentTime.millis - startedAt.millis

    fun updatedState(currentTime: DateTime = DateTime.now()): State {
        return State(startedAt = startedAt, currentLocation = currentLocation, currentTime = currentTime, beacons = beacons)
    }

    /**
     * The startedAt and location variants also change the receiver; updatedState and the beacons
     * variant leave it unchanged.
     */
    fun updatedStateWith(startedAt: DateTime, currentTime: DateTime = DateTime.now()): State {
        this.startedAt = startedAt
        return State(startedAt = startedAt, currentLocation = currentLocation, currentTime = currentTime, beacons = beacons)
    }

    fun updatedStateWith(location: Location, currentTime: DateTime = DateTime.now()): State {
        this.currentLocation = location
        return State(startedAt = startedAt, currentLocation = location, currentTime = currentTime, beacons = beacons)
    }

    fun updatedStateWith(beacons: Collection<Beacon>?, currentTime: DateTime = DateTime.now()): State {
        return State(startedAt = startedAt, currentLocation = currentLocation, currentTime = currentTime, beacons = beacons)
    }
}
