// Stand-in for the calendar library's day value (not served): the day a tapped cell stands for.
package unnamed;

public class CalendarDay {
    public final int year;
    /** 1 to 12. */
    public final int month;
    public final int dayOfMonth;

    public CalendarDay(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }
}
