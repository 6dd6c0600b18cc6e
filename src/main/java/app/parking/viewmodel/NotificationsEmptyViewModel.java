package app.parking.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import shared.util.coroutine.scope.ext.LaunchTaskKt;

/**
 * Runs the parking requests of the parking dialogs in its scope.
 */
public final class NotificationsEmptyViewModel extends ViewModel {

    /**
     * The guests' free parking count of the company on date ("yyyy.MM.dd"), posted once as a Result.
     */
    public final LiveData<Object> getFreeSlots(String date, long companyId) {
        MutableLiveData<Object> freeSlots = new MutableLiveData<>();
        LaunchTaskKt.launchTask(this, (scope, continuation) -> ParkingGuestFreeSlotsKt.parkingGuestFreeSlots(date, companyId, (MutableLiveData) freeSlots, continuation));
        return freeSlots;
    }
}
