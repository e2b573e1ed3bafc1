package com.cydelin.utility;

import java.text.DateFormat;
import java.util.Date;

/**
 * A range of date.  Starts at beginning of day and ends at end of day.
 * <p>
 * The Class DateRange
 */
public class DateRange {
    /**
     * Both stay null until set. toString needs both set.
     */
    private Date startDate = null;
    private Date endDate = null;

    public Date getStart() {
        return startDate;
    }
    
    /**
     * Sets the start.
     *
     * @param start the new start
     */
    public void setStart(Date start) {
        // A null start means today. The stored value is normalised to the day's first millisecond.
        startDate = Dates.bod(start == null ? new Date() : start);
    }
    
    /**
     * Gets the end.
     *
     * @return the end
     */
    public Date getEnd() {
        return endDate;
    }
    
    /**
     * Sets the end.
     *
     * @param end the new end
     */
    public void setEnd(Date end) {
        // A null end means today, stored as the day's last millisecond.
        endDate = Dates.eod(end == null ? new Date() : end);
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return DateFormat.getDateInstance().format(startDate) + " - " + 
            DateFormat.getDateInstance().format(endDate);
    }
}
