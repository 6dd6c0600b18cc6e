/*
 * Holds a year, month, day and week number as public final ints, with equality, hashing and a
 * string form all built from those four fields. Nothing here checks ranges or derives the week
 * from the date.
 */
package app.brivezo;

public final class WeekDay {
    public final int year;
    public final int month;
    public final int day;
    public final int week;

    public WeekDay(int year, int month, int day, int week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
    }

    /**
     * Two instances are equal only when all four fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeekDay)) {
            return false;
        }
        WeekDay other = (WeekDay) o;
        if (year != other.year) {
            return false;
        }
        if (month != other.month) {
            return false;
        }
        if (day != other.day) {
            return false;
        }
        return week == other.week;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 so it agrees with equals. For example, year 1, month
        // 2, day 3, week 4 gives ((1*31+2)*31+3)*31+4 = 31810, and int overflow simply wraps.
        return ((year * 31 + month) * 31 + day) * 31 + week;
    }

    @Override
    public String toString() {
        return new StringBuilder("WeekDay(year=").append(year).append(", month=").append(month).append(", day=").append(day)
                .append(", week=").append(week).append(')').toString();
    }
}
