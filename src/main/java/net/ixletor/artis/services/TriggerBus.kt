/*
 * Bus of string actions on a PublishSubject, which sends each action only to subscribers present
 * when it is posted; nothing is replayed.
 */
package net.ixletor.artis.services

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TriggerBus( private val subject: PublishSubject<String> = PublishSubject.create() ) {

    fun post( action: String ) {
        subject.onNext( action )
    }

    fun observable() : Observable<String> {
        return subject
    }
}
