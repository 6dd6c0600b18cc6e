/*
 * Declares an empty public class with no fields or methods.
 */
package app.brivezo;

public class WeekUtils {
}
