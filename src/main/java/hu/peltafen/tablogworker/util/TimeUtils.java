/*
 * Date and time conversions shared through the single INSTANCE: parsing compact date strings into
 * epoch milliseconds, formatting epoch milliseconds into fixed patterns, comparing two instants by
 * calendar day, and splitting a duration into hours, minutes and seconds. Every method builds a
 * fresh SimpleDateFormat, so no formatter is shared between threads. Parsing and formatting use
 * the default time zone, and all patterns but one use the default locale.
 */
package hu.peltafen.tablogworker.util;

import androidx.annotation.Keep;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TimeUtils {

    private TimeUtils() {
        // no-op
    }

    /**
     * Parses a yyyyMMdd string as local midnight in the default time zone; unparseable text throws
     * ParseException, and a null parse result maps to 0. SimpleDateFormat is lenient by default,
     * so an out-of-range day rolls over into the next month.
     */
    public final long fromCalendarDate(String time) throws ParseException {
        Intrinsics.checkNotNullParameter(time, "time");
        Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(time);
        return date == null ? 0L : date.getTime();
    }

    /**
     * Like fromCalendarDate but with hours, minutes and seconds, and a ParseException is rethrown
     * unchecked through sneakyThrow, so callers see it without a throws clause.
     */
    public final long fromCalendarFullDate(String time) {
        try {
            Intrinsics.checkNotNullParameter(time, "time");
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(time);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Uses the same yyyyMMdd pattern as fromCalendarDate and gives the same result for the same
     * text.
     */
    public final long fromMeetingDate(String date) throws ParseException {
        Intrinsics.checkNotNullParameter(date, "date");
        Date parsedDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date);
        return parsedDate == null ? 0L : parsedDate.getTime();
    }

    /**
     * Compares year, month and day after converting both instants to the system default zone, so
     * two times on the same local day match however far apart they are; isThatDay makes the same
     * check through Calendar.
     */
    public final boolean isSameDate(long t1, long t2) {
        ZoneId zi = ZoneId.systemDefault();
        LocalDateTime centuryStart1 = LocalDateTime.ofInstant(Instant.ofEpochMilli(t1), zi);
        LocalDateTime centuryStart2 = LocalDateTime.ofInstant(Instant.ofEpochMilli(t2), zi);
        return centuryStart1.getYear() == centuryStart2.getYear()
                && centuryStart1.getMonthValue() == centuryStart2.getMonthValue()
                && centuryStart1.getDayOfMonth() == centuryStart2.getDayOfMonth();
    }

    public final boolean isThatDay(long time, long day) {
        Calendar calendarDay = Calendar.getInstance();
        calendarDay.setTimeInMillis(day);
        int year = calendarDay.get(Calendar.YEAR);
        int month = calendarDay.get(Calendar.MONTH);
        int date = calendarDay.get(Calendar.DAY_OF_MONTH);
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTimeInMillis(time);
        return year == calendarTime.get(Calendar.YEAR) &&
                month == calendarTime.get(Calendar.MONTH) &&
                date == calendarTime.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Raw offset of the default zone in milliseconds, without any daylight-saving shift.
     */
    public final long timeZoneOffset() {
        return TimeZone.getDefault().getRawOffset();
    }

    public final String toCalendarDate(long time) {
        String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyyMM…ult()).format(Date(time))");
        return format;
    }

    public final String toCalendarPartialDate(long time) {
        String format = new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyyMM…ult()).format(Date(time))");
        return format;
    }

    public final String toDateTimeFull(long time) {
        // Uses the English locale, so unlike the other formatters the output does not depend on
        // the device language.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateTimeFullWithDash.format(Date(time))");
        return format;
    }

    public final String toDottedDate(long time) {
        // The long is passed to format directly; SimpleDateFormat accepts a Number as epoch
        // milliseconds.
        String format = new SimpleDateFormat("yyyy.MM.dd.", Locale.getDefault()).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateText.format(time)");
        return format;
    }

    public final String toMeetingDate(long time) {
        String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateText.format(time)");
        return format;
    }

    /**
     * Truncating integer division splits the duration. Example: 3,725,000 ms gives 1 hour and a
     * rest of 125,000 ms, then 2 minutes and 5 seconds. Hours are not capped at 24, and a negative
     * input gives negative parts.
     */
    public final Triple<Long, Long, Long> toReadableTime(long millis) {
        long hour = millis / 1000 / 60 / 60;
        long rest = millis - hour * 1000 * 60 * 60;
        long minute = rest / 1000 / 60;
        long second = (rest - minute * 1000 * 60) / 1000;
        return new Triple<>(hour, minute, second);
    }

    public final String toShortTextDate(long time) {
        // MMM gives the abbreviated month name and MMMM, used below, the full name, both in the
        // device language.
        String format = new SimpleDateFormat("yyyy MMM dd", Locale.getDefault()).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateText.format(time)");
        return format;
    }

    public final String toTextDate(long time) {
        String format = new SimpleDateFormat("yyyy MMMM dd", Locale.getDefault()).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateText.format(time)");
        return format;
    }

    public final String toTextMonth(long time) {
        String format = new SimpleDateFormat("MMMM dd.", Locale.getDefault()).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateText.format(time)");
        return format;
    }

    public final String toTime(long time) {
        String format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "sdfDateText.format(time)");
        return format;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }

    /**
     * Shared instance; the private constructor makes it the only one.
     */
    public static final TimeUtils INSTANCE = new TimeUtils();
}
