/*
 * Event bus for phone state events on an RxJava BehaviorSubject, which replays the latest event to
 * each new subscriber.
 */
package net.ixletor.artis.services

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PhoneStateBus {

    private val publisher = BehaviorSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun reset() {
        // A plain Any matches no listened type, so after a reset new typed listeners get no stale
        // replay.
        publisher.onNext(Any());
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
