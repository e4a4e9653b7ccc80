package dorvovia.app1111.view.Search.SearchAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

/**
 * A list adapter whose rows fall into named groups; a row that starts a group is a header.
 */
public abstract class StickyViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** True when the row at this position starts a new group. */
    public abstract boolean isItemHeader(int position);

    /** The name of the group the row at this position belongs to. */
    public abstract String getGroupName(int position);

    /**
     * Whole days from start's calendar day to end's calendar day (both taken at midnight), for
     * example 2024-05-01 23:00 to 2024-05-03 01:00 gives 2.
     */
    public static long getGapCount(Date start, Date end) {
        long dayMillis = 24L * 60 * 60 * 1000;
        // Rounding absorbs a daylight-saving hour between the two midnights.
        return Math.round((midnight(end) - midnight(start)) / (double) dayMillis);
    }

    private static long midnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
