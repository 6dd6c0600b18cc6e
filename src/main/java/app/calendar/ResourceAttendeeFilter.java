package app.calendar;

import hu.peltafen.tablogworker.model.data.Attendee;

import j$.util.function.Predicate;

import k.r.b.Intrinsics;

public final class ResourceAttendeeFilter implements Predicate<Attendee> {
    public static final ResourceAttendeeFilter INSTANCE = new ResourceAttendeeFilter();

    // Matches the attendee entry that stands for the resource itself
    @Override
    public boolean test(Attendee attendee) {
        CalendarHandler calendarHandler = CalendarHandler.INSTANCE;
        // Either the name "tablog" or the resource email alone is enough to count as the resource.
        return Intrinsics.a(attendee.getName(), "tablog") || Intrinsics.a(attendee.getEmail(), "attendee_resource@tablog");
    }
}
