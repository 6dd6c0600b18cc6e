/*
 * Starts the parking jobs from one view model. Each public method launches a coroutine in
 * viewModelScope on the IO dispatcher and hands a LiveData to a job function, which is left to
 * deliver the outcome. Jobs in that scope are cancelled when the view model is cleared. The two
 * getFreeSlots overloads create and return their own LiveData, while the other methods write into
 * the caller's.
 */
package app.parking.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import hu.peltafen.tablogworker.model.data.Reservation;

import java.util.ArrayList;

import kotlin.Result;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The parking dialogs' view model: runs each parking job in its scope, off the main thread; the
 * jobs post their Result to the given LiveData on the main thread.
 */
public final class NotificationsEmptyViewModel extends ViewModel {

    public final void getReservations(MutableLiveData<Result<ArrayList<Reservation>>> liveData) {
        // DEFAULT start schedules the job at once, and the method returns without waiting for it
        // or for any result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> GetReservationsKt.getReservations(liveData, continuation));
    }

    public final void cancelReservation(long reservationId, MutableLiveData<Result<Object>> liveData) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CancelReservationKt.cancelReservation(reservationId, liveData, continuation));
    }

    public final void reserveParking(String date, MutableLiveData<Result<Object>> liveData) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ReserveParking(date, liveData).run(continuation));
    }

    public final void reserveGuestParking(String date, long guestId, MutableLiveData<Result<Object>> liveData) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ReserveGuestParking(date, guestId, liveData).run(continuation));
    }

    /** Free places for the user's own parking on date ("yyyy.MM.dd"). */
    public final MutableLiveData<Result<Object>> getFreeSlots(String date) {
        // Each call makes a new LiveData, so two calls for the same date give two separate
        // streams.
        MutableLiveData<Result<Object>> liveData = new MutableLiveData<>();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ParkingFreeSlotsKt.parkingFreeSlots(date, liveData, continuation));
        // Returned before the job finishes, so at first it holds no value; observers must wait for
        // the job to set one.
        return liveData;
    }

    /** Free guest places of the company on date ("yyyy.MM.dd"). */
    public final MutableLiveData<Result<Object>> getFreeSlots(String date, long companyId) {
        // Same pattern as the single-argument overload, with companyId passed through to the guest
        // job.
        MutableLiveData<Result<Object>> liveData = new MutableLiveData<>();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ParkingGuestFreeSlotsKt.parkingGuestFreeSlots(date, companyId, liveData, continuation));
        return liveData;
    }
}
