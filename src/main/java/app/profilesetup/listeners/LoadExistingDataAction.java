/*
 * Coroutine body that fills the profile form from local storage. It reads the stored user into the
 * view model's user field and copies the first name, last name, phone number and position into the
 * observable fields. It then reads the vehicle list and sets the two plate fields from its first
 * two entries. Each read is wrapped so that an exception becomes a Result.Failure value instead of
 * propagating: a failed user read skips everything, and a failed vehicle read skips only the
 * plates.
 */
package app.profilesetup.listeners;

import app.network.dao.DaoResolver;
import app.db.DbHandler;

import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.data.Vehicle;

import java.util.ArrayList;

import androidx.databinding.ObservableField;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: ProfileSetupViewModel.kt */
@DebugMetadata(c = "hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel$loadExistingData$1", f = "ProfileSetupViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadExistingDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the CoroutineScope given to create or invoke; invokeSuspend never reads it.
    public Object scope;
    public final ProfileSetupViewModel this$0;

    public LoadExistingDataAction(ProfileSetupViewModel profileSetupViewModel, Continuation<? super LoadExistingDataAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = profileSetupViewModel;
    }

    // Builds a fresh instance bound to the same view model for each start, so no instance is
    // reused across runs.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadExistingDataAction action = new LoadExistingDataAction(this.this$0, (Continuation) continuation);
        action.scope = obj;
        return (Continuation<Unit>) (Continuation) action;
    }

    // Creates a new instance and runs its body synchronously on the calling thread, then returns
    // Unit; nothing in the body suspends.
    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        LoadExistingDataAction action = new LoadExistingDataAction(this.this$0, continuation);
        action.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    /**
     * Fills the form with the stored user's data and the plates of the first two vehicles.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any storage is read.
        ResultKt.throwOnFailure(obj);
        Object userResult;
        try {
            // userResult holds either the User, which may be null, or a Result.Failure built from
            // the caught exception.
            userResult = (User) DbHandler.Companion.getInstance().getUser();
        } catch (Throwable th) {
            userResult = ResultKt.createFailure(th);
        }
        ProfileSetupViewModel profileSetupViewModel = this.this$0;
        if (!(userResult instanceof Result.Failure)) {
            User user = (User) userResult;
            // Assigned before the form fields, because the reads below go through
            // profileSetupViewModel.user.
            profileSetupViewModel.user = user;
            ObservableField<String> firstNameField = profileSetupViewModel.firstName;
            String position = "";
            String firstName;
            // A null user or a null name falls back to "", so none of the form fields is ever set
            // to null here.
            if (user == null || (firstName = user.getFirstName()) == null) {
                firstName = "";
            }
            // This compares references, not contents. A new string with the same text from a fresh
            // read is still assigned and still triggers notifyChange().
            firstNameField.set(firstName);
            ObservableField<String> lastNameField = profileSetupViewModel.lastName;
            User lastNameUser = profileSetupViewModel.user;
            String lastName;
            if (lastNameUser == null || (lastName = lastNameUser.getLastName()) == null) {
                lastName = "";
            }
            lastNameField.set(lastName);
            ObservableField<String> phoneNumberField = profileSetupViewModel.phoneNumber;
            User phoneUser = profileSetupViewModel.user;
            String phoneNumber;
            if (phoneUser == null || (phoneNumber = phoneUser.getPhoneNumber()) == null) {
                phoneNumber = "";
            }
            phoneNumberField.set(phoneNumber);
            ObservableField<String> positionField = profileSetupViewModel.position;
            User positionUser = profileSetupViewModel.user;
            if (positionUser != null) {
                String userPosition = positionUser.getPosition();
                if (userPosition != null) {
                    position = userPosition;
                }
            }
            positionField.set(position);
            Object vehiclesResult;
            try {
                vehiclesResult = DaoResolver.readVehicles(DbHandler.Companion.getInstance());
            } catch (Throwable th) {
                vehiclesResult = ResultKt.createFailure(th);
            }
            if (!(vehiclesResult instanceof Result.Failure)) {
                // If readVehicles returns null, the get calls below throw inside their own try
                // blocks and count as failures.
                ArrayList arrayList = (ArrayList) vehiclesResult;
                Object firstVehicleResult;
                try {
                    // An empty list throws IndexOutOfBoundsException here, which becomes a failure
                    // and leaves firstVehiclePlate unchanged. For example, a one-vehicle list sets
                    // only the first plate, and secondVehiclePlate keeps its earlier value, "" on
                    // a fresh view model.
                    firstVehicleResult = (Vehicle) arrayList.get(0);
                } catch (Throwable th) {
                    firstVehicleResult = ResultKt.createFailure(th);
                }
                if (!(firstVehicleResult instanceof Result.Failure)) {
                    Vehicle vehicle = (Vehicle) firstVehicleResult;
                    profileSetupViewModel.firstVehiclePlate.set(vehicle.getLicencePlateNumber());
                }
                Object secondVehicleResult;
                try {
                    secondVehicleResult = (Vehicle) arrayList.get(1);
                } catch (Throwable th) {
                    secondVehicleResult = ResultKt.createFailure(th);
                }
                if (!(secondVehicleResult instanceof Result.Failure)) {
                    Vehicle vehicle = (Vehicle) secondVehicleResult;
                    profileSetupViewModel.secondVehiclePlate.set(vehicle.getLicencePlateNumber());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
