/*
 * Singleton predicate that matches an Attendee whose name is "tablog" or whose email is
 * "resource_attendee@tablog".
 */
package app.calendar;

import hu.peltafen.tablogworker.model.data.Attendee;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceAttendeeFilter implements Predicate<Attendee> {
    public static final ResourceAttendeeFilter INSTANCE = new ResourceAttendeeFilter();

    // Matches the attendee entry that stands for the resource itself
    @Override
    public boolean test(Attendee attendee) {
        CalendarHandler calendarHandler = CalendarHandler.INSTANCE;
        // Either field alone is enough. Intrinsics.areEqual compares null-safely, so a null name
        // or email just fails that half, while a null attendee throws at getName.
        return Intrinsics.areEqual(attendee.getName(), "tablog") || Intrinsics.areEqual(attendee.getEmail(), "resource_attendee@tablog");
    }
}
