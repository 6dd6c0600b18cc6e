/*
 * Shows the parking place reserved for tomorrow. On a successful result it scans the reservation
 * list for the first one dated tomorrow, stores it in the shared ObjectRef so the code that
 * created this observer can use it, and prints its place. An empty or missing list, no match, or a
 * failure shows ERROR in another colour instead.
 */
package app.dialogs;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.base.SocketEventActivity;
import app.databinding.ParkingSlotDeleteBaseBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.Reservation;
import hu.peltafen.tablogworker.util.TimeUtils;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;

public final class ParkingPlaceObserver implements Observer<Object> {
    /**
     * Shared with the creator; set to the match or to null after a non-empty list is scanned, and
     * left untouched otherwise.
     */
    public final Ref.ObjectRef<Reservation> reservation;
    public final ParkingSlotDeleteBaseBinding binding;
    public final SocketEventActivity activity;

    public ParkingPlaceObserver(Ref.ObjectRef<Reservation> reservation, ParkingSlotDeleteBaseBinding deleteBaseBinding, SocketEventActivity activity2) {
        this.reservation = reservation;
        this.binding = deleteBaseBinding;
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object t) {
        Object next2 = ResultValuesKt.resultValue(t);
        // Continues only when the result holds no throwable.
        if (ResultValuesKt.resultFailure(t) == null) {
            // A successful value must be an ArrayList of Reservation or null; any other type
            // throws here.
            ArrayList list = (ArrayList) next2;
            if (list != null && !list.isEmpty()) {
                // Look for the reservation made for tomorrow
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                // Field 5 is Calendar.DATE, so this is the current moment plus one day.
                gregorianCalendar.add(5, 1);
                Reservation found = null;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Reservation next3 = (Reservation) iterator.next();
                    // Reservation dates are multiplied by 1000, so they are taken as seconds and
                    // compared with the calendar's milliseconds.
                    if (TimeUtils.INSTANCE.isSameDate(gregorianCalendar.getTimeInMillis(), next3.getDate() * 1000)) {
                        found = next3;
                        break;
                    }
                }
                reservation.element = found;
                if (found != null) {
                    TextView placeLabel = binding.placeLabel;
                    placeLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.colorText8));
                    placeLabel.setText(reservation.element.getParkingPlace());
                    return;
                }
            }
        }
        TextView placeLabel = binding.placeLabel;
        placeLabel.setTextColor(ContextCompat.getColor(this.activity, R.color.colorText6));
        placeLabel.setText("ERROR");
    }
}
