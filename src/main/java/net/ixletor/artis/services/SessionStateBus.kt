/*
 * Event bus for session state on an RxJava BehaviorSubject; each new listener gets the latest
 * event if it matches the requested type.
 */
package net.ixletor.artis.services

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SessionStateBus {

    private val publisher = BehaviorSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun reset() {
        // Pushing a plain Any hides the previous event from typed listeners, since ofType filters
        // it out.
        publisher.onNext(Any());
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
