/*
 * Single process-wide PublishSubject that any code posts to and subscribes to by event class.
 */
package app.wifi.core.event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus: post() delivers to every subscriber of the event's class, on the posting
 * thread.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * toSerialized() lets post() be called from several threads at once; a PublishSubject keeps no
     * history, so a subscriber only gets events posted after it subscribed.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType filters by instanceof, so subscribing to a superclass also receives its
        // subclasses.
        return subject.ofType(type);
    }
}
