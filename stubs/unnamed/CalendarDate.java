// Stand-in for the calendar library's month value (not served): the month a CalendarView shows.
package unnamed;

public class CalendarDate {
    public final int year;
    /** 1 to 12. */
    public final int month;

    public CalendarDate(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
