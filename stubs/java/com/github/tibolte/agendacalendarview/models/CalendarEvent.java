// Stand-in for AgendaCalendarView (com.github.tibolte.agendacalendarview): an event shown in the agenda.
// The app only passes empty lists of these, so no members are needed.
package com.github.tibolte.agendacalendarview.models;

public interface CalendarEvent {
}
