// Stand-in for AgendaCalendarView (com.github.tibolte.agendacalendarview): a small in-process bus that
// hands each sent event to the registered receivers.
package com.github.tibolte.agendacalendarview.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receivers register here and send calls them at once; the library exposes an RxJava observable
 * instead.
 */
public class BusProvider {

    public interface Receiver {
        void onEvent(Object event);
    }

    private static final BusProvider INSTANCE = new BusProvider();

    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public void register(Receiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void send(Object event) {
        for (Receiver receiver : receivers) {
            receiver.onEvent(event);
        }
    }
}
