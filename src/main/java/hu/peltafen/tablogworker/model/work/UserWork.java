/*
 * Background work that refreshes the signed-in user's data. It fetches the user, then the company
 * sites, and checks the company branding. It then syncs the profile image and company logo files
 * in app storage, and finally saves the login data through DbHandler. Each step runs synchronously
 * in order, and a failing step returns Result.failure before the later steps run. Every return,
 * success or failure, is preceded by the same two local broadcasts, so listeners refresh their
 * own-user and company views whatever the outcome. A fetch result that is neither a UserResponse
 * nor an Error still ends in success.
 */
package hu.peltafen.tablogworker.model.work;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.tls.ApiServiceFactory;
import app.db.DbHandler;
import app.errors.ErrorMapper;
import app.network.dao.DaoResolver;

import hu.peltafen.tablogworker.model.data.Company;
import hu.peltafen.tablogworker.model.data.User;
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;
import hu.peltafen.tablogworker.util.AppLoggingKt;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.util.CursorValuesKt;

public final class UserWork extends Worker {

    /**
     * Keeps the context so doWork can send local broadcasts and reach the app's files directory.
     */
    public UserWork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        appContext = context;
    }

    @Override
    public Result doWork() {
        // fetchUser returns an untyped object; the branches below treat a UserResponse as data and
        // an Error as failure.
        Object userData = DaoResolver.fetchUser();
        if (userData instanceof UserResponse) {
            UserResponse userResponse = (UserResponse) userData;
            // Sites are requested with the access token and company id taken from the user just
            // fetched.
            Object data = DaoResolver.fetchCompanySites(userResponse.getAccessToken(), userResponse.getUser().getCompanyId());
            if (data instanceof CompanySiteResponse) {
                CompanySiteResponse siteResponse = (CompanySiteResponse) data;
                // The site addresses must be saved before anything else is touched; an Error
                // returned by saveCompanySites fails the work.
                if ((DbHandler.Companion.getInstance().saveCompanySites(siteResponse.getAddresses())) instanceof Error) {
                    AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
                    AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
                    Result failure = Result.failure();
                    Intrinsics.checkNotNullExpressionValue(failure, "failure()");
                    return failure;
                }
            } else {
                // A sites result of any other type, an error object included, also fails the work.
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
                Result failure = Result.failure();
                Intrinsics.checkNotNullExpressionValue(failure, "failure()");
                return failure;
            }

            // The company must exist and have a non-empty logo, primary colour and secondary
            // colour; if any is missing, companyError is set to a local error and the work fails.
            // Example: a company with a logo and primary colour but an empty secondary colour
            // fails here.
            Company company = userResponse.getUser().getCompany();
            Error companyError = null;
            if (company != null) {
                CharSequence logo = company.getLogo();
                boolean hasLogo = !(logo == null || logo.length() == 0);
                if (hasLogo) {
                    CharSequence primaryColor = company.getPrimaryColor();
                    boolean hasPrimaryColor = !(primaryColor == null || primaryColor.length() == 0);
                    if (hasPrimaryColor) {
                        CharSequence secondaryColor = company.getSecondaryColor();
                        boolean hasSecondaryColor = !(secondaryColor == null || secondaryColor.length() == 0);
                        companyError = hasSecondaryColor ? null : ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -60001L);
                    } else {
                        companyError = ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -60001L);
                    }
                } else {
                    companyError = ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -60001L);
                }
            } else {
                companyError = ErrorMapper.INSTANCE.mapToError(ErrorEnum.LOCAL_ERROR, -60001L);
            }
            if (companyError != null) {
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
                Result failure = Result.failure();
                Intrinsics.checkNotNullExpressionValue(failure, "failure()");
                return failure;
            }

            CharSequence filename = userResponse.getUser().getFilename();
            if (filename == null || filename.length() == 0) {
                // The user has no profile image anymore: delete the stored one
                Object oldUser = DbHandler.Companion.getInstance().getUser();
                // With no stored User, oldFilename is null and nothing is deleted.
                CharSequence oldFilename = (oldUser instanceof User) ? ((User) oldUser).getFilename() : null;
                if (oldFilename != null && oldFilename.length() != 0) {
                    File filesDir = appContext.getFilesDir();
                    // The stored user is read again to build the path of the file to remove.
                    Object storedUser = DbHandler.Companion.getInstance().getUser();
                    String storedFilename = (storedUser instanceof User) ? ((User) storedUser).getFilename() : null;
                    Intrinsics.checkNotNull(storedFilename);
                    File storedFile = new File(filesDir, storedFilename);
                    // Only a file whose canonical path lies inside the files directory is deleted,
                    // so a stored name containing a parent-directory step cannot remove anything
                    // outside it.
                    if (isInsideDirectory(filesDir, storedFile)) {
                        storedFile.delete();
                    }
                }
            }

            // The image counts as changed when the new name is non-null and differs from the
            // stored user's name; with no stored user the old name is null, so any non-null new
            // name triggers a download.
            String newImageName = userResponse.getUser().getFilename();
            boolean isImageChanged = false;
            if (newImageName != null) {
                Object oldUser = DbHandler.Companion.getInstance().getUser();
                String oldImageName = (oldUser instanceof User) ? ((User) oldUser).getFilename() : null;
                isImageChanged = !Intrinsics.areEqual(newImageName, oldImageName);
            }
            if (isImageChanged) {
                // The profile image is requested by file name, with the access token passed as a
                // query parameter.
                String url = new StringBuilder("https://prod-api.service.example/api/2.0.0/users/profile/")
                        .append(userResponse.getUser().getFilename())
                        .append("?token=")
                        .append(userResponse.getAccessToken())
                        .toString();
                // A download that throws ends the work as a failure before saveLoginData runs. An
                // unsuccessful response still lets it run, so the stored user may name a missing file.
                try {
                    Call<ResponseBody> call = ApiServiceFactory.createApiService().download(url);
                    // execute runs the request synchronously on the worker thread; the body is
                    // written under the user's file name only for a successful response that has a
                    // body.
                    retrofit2.Response<ResponseBody> response = call.execute();
                    if (response.raw().isSuccessful()) {
                        if (response.body() != null) {
                            AppUtilsKt.writeResponseBodyToDisk(response.body(), ((UserResponse) userData).getUser().getFilename());
                        }
                    }
                } catch (Exception exception) {
                    AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
                    AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
                    Result failure = Result.failure();
                    Intrinsics.checkNotNullExpressionValue(failure, "failure()");
                    return failure;
                }
            }

            // The company was checked above to be non-null with a non-empty logo, so logoFileName
            // is never null here and the comparison runs on every pass.
            String logoFileName = userResponse.getUser().getCompany().getLogo();
            String oldLogoFileName = null;
            boolean isLogoChanged = false;
            if (logoFileName != null) {
                // Compare with the logo name stored in the company table
                DbHandler dbHandler = DbHandler.Companion.getInstance();
                SQLiteDatabase database = dbHandler.getReadableDatabase();
                Cursor cursor = null;
                try {
                    // Queries the whole company table but reads the logo column of the first row
                    // only; with an empty table oldLogoFileName stays null and the logo counts as
                    // changed.
                    cursor = database.query(dbHandler.companyTable, null, null, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        oldLogoFileName = CursorValuesKt.getStringByName(cursor, dbHandler.companyLogoColumn);
                    }
                } catch (Exception exception) {
                    // A failed query is logged and treated like an empty table, so the logo is
                    // downloaded again.
                    AppLoggingKt.log("DbHandler", "getCompanyLogo");
                    AppLoggingKt.log("DbHandler", exception);
                }
                // The cursor is closed after the try, so it is released whether or not reading
                // succeeded; it stays null when the query itself threw.
                if (cursor != null) {
                    cursor.close();
                }

                if (!Intrinsics.areEqual(logoFileName, oldLogoFileName)) {
                    isLogoChanged = true;
                }
            }
            if (isLogoChanged) {
                // Unlike the profile image request, the logo request carries no token.
                String url = "https://prod-api.service.example/api/2.0.0/company/logo/" + userResponse.getUser().getCompany().getLogo();
                try {
                    Call<ResponseBody> call = ApiServiceFactory.createApiService().download(url);
                    retrofit2.Response<ResponseBody> response = call.execute();
                    // As with the profile image, the file is written only for a successful
                    // response with a body, named after the company logo.
                    if (response.raw().isSuccessful()) {
                        if (response.body() != null) {
                            AppUtilsKt.writeResponseBodyToDisk(response.body(), ((UserResponse) userData).getUser().getCompany().getLogo());
                        }
                    }
                } catch (Exception exception) {
                    // Download errors are ignored
                }
            }

            // Unlike saveCompanySites, whose result is checked for Error, any non-null return from
            // saveLoginData is treated as failure.
            Object result = DbHandler.Companion.getInstance().saveLoginData((UserResponse) userData, true);
            if (result != null) {
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
                Result failure = Result.failure();
                Intrinsics.checkNotNullExpressionValue(failure, "failure()");
                return failure;
            }
        } else {
            // An Error from fetchUser fails the work; any other non-UserResponse result falls
            // through to the success path below.
            if (userData instanceof Error) {
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
                AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
                Result failure = Result.failure();
                Intrinsics.checkNotNullExpressionValue(failure, "failure()");
                return failure;
            }
        }

        // Reached after every step has passed, or when fetchUser returned neither a UserResponse
        // nor an Error.
        AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_UPDATE_OWN"));
        AppUtilsKt.sendLocalBroadcast(appContext, new Intent("hu.peltafen.tablogworker.model.socket.EVENT_COMPANY_UPDATE"));
        Result success = Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }

    /**
     * Returns true only when the file, after symlinks and parent steps are resolved, lies strictly
     * below the directory. The separator suffix stops a sibling such as files2 from matching
     * files, and the directory itself does not match. An IOException while resolving yields false,
     * so nothing is deleted.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            return file.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator);
        } catch (IOException exception) {
            return false;
        }
    }

    /**
     * Context given to the constructor; used for broadcasts and for the files directory.
     */
    public final Context appContext;
}
