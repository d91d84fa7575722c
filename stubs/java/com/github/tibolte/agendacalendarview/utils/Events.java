// Stand-in for AgendaCalendarView (com.github.tibolte.agendacalendarview): events sent through BusProvider.
package com.github.tibolte.agendacalendarview.utils;

public class Events {

    /** Sent when the list under the calendar is touched. */
    public static class AgendaListViewTouchedEvent {
    }
}
