package app.draterex.ui;

import f.q.l0;
import f.q.x;

import java.util.ArrayList;

/**
 * Holds the calendar list as entries of one Long and two Strings, the shape the adapter and the
 * diff callback expect.
 */
public final class DrateRexViewModel extends l0 {
    public final f.k.k_2 selectedIds = new f.k.k_2(8);
    public final f.k.k_2 calendarNames = new f.k.k_2(8);
    public final f.k.k_2 calendarColors = new f.k.k_2(8);
    public final x<ArrayList<k.i_2<Long, String, String>>> calendars = new x<>();
}
