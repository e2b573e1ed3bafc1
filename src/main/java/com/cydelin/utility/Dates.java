package com.cydelin.utility;

import java.util.Calendar;
import java.util.Date;

/**
 * Various date utilities.
 *
 * <p>
 * The Class Dates.
 */
public class Dates {
    /*
     * Prevent Instantiation.
     */
    private Dates() {
    }
    
    /**
     * Get a date that is exactly the end of day for the passed in date.
     *
     * @param start the start date
     * @return the calculated end of day
     */
    public static Date eod(Date start) {
        // Uses the default time zone. A date at 10:15 becomes 23:59:59.999 on the same calendar
        // day.
        Calendar cal = Calendar.getInstance();
        synchronized (cal) {
            cal.setTime(start);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MILLISECOND, 999);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MINUTE, 59);
            return cal.getTime();
        }
    }
    
    /**
     * Get exactly the beginning of the date provided.
     *
     * @param start the date
     * @return the beginning of day as a date
     */
    public static Date bod(Date start) {
        // Sets the same fields to zero. 10:15 on a day becomes 00:00:00.000 of that day.
        Calendar cal = Calendar.getInstance();
        synchronized (cal) {
            cal.setTime(start);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            return cal.getTime();
        }
    }
    
    /**
     * Adds the months.
     *
     * @param start the start
     * @param num the months
     * @return the date additional months later
     */
    public static Date addMonths(Date start, int num) {
        // The Calendar clamps the day when the target month is shorter, so January 31 plus one
        // month lands on the last day of February.
        Calendar cal = Calendar.getInstance();
        synchronized (cal) {
            cal.setTime(start);
            cal.add(Calendar.MONTH, num);
            return cal.getTime();
        }
    }
}
