/*
 * Runs authenticated HTTP calls through a service built by ApiServiceFactory, and reads rows from
 * the local Android SQLite database through DbHandler. Each fetch method builds a Call with a
 * "Bearer " header and publishes it in a public static field. It then logs the request size,
 * executes the call synchronously and turns the outcome into one Object: the parsed response when
 * its code is 0, a value from ErrorMapper for HTTP, server, network or unknown failures, or
 * CallOutcome.CANCEL for a cancelled call. The fetch methods share only those static Call fields,
 * and some fields are written by two methods. The read methods map each cursor row to a model
 * object by column name, log and swallow failures, and return what they collected.
 */
package app.network.dao;

import static hu.peltafen.tablogworker.util.AppLoggingKt.log;

import android.database.Cursor;

import app.db.DbHandler;
import app.errors.ErrorMapper;
import app.tls.ApiServiceFactory;
import app.util.CursorValuesKt;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.BaseResponse;
import hu.peltafen.tablogworker.model.data.CompanySite;
import hu.peltafen.tablogworker.model.data.Reservation;
import hu.peltafen.tablogworker.model.data.Vehicle;
import hu.peltafen.tablogworker.model.data.response.ColleaguesResponse;
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse;
import hu.peltafen.tablogworker.model.data.response.MeetingsResponse;
import hu.peltafen.tablogworker.model.data.response.ParkingFreeSlotsResponse;
import hu.peltafen.tablogworker.model.data.response.UserResponse;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.model.error.ErrorEnum;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * API calls with request/response size logging, and reads from the local database.
 */
public final class DaoResolver {

  /**
   * Each fetch method stores the Call it just created in one of these fields before running it, so
   * code outside the method can reach the call while it is in flight. parkingSlotsCall and
   * guestDayCall are each written by two methods, so each holds whichever of its two methods
   * started last, and the reference to the earlier call is lost at that point.
   */
  public static Call<ResponseBody> siteCall;
  public static Call<ResponseBody> baseCall;
  public static Call<ResponseBody> companySitesCall;
  public static Call<ResponseBody> vehicleCall;
  public static Call<ResponseBody> messageCall;
  public static Call<ResponseBody> loginCall;
  public static Call<ResponseBody> userCall;
  public static Call<ResponseBody> reservationCall;
  public static Call<ResponseBody> messagesCall;
  public static Call<ResponseBody> colleaguesCall;
  public static Call<ResponseBody> parkingCall;
  public static Call<ResponseBody> meetingsCall;
  public static Call<ResponseBody> awayUsersCall;
  public static Call<ResponseBody> tokenCall;
  public static Call<ResponseBody> dayStatusCall;
  public static Call<ResponseBody> guestStatusCall;
  public static Call<ResponseBody> parkingSlotsCall;
  public static Call<ResponseBody> guestDayCall;
  public static Call<ResponseBody> currentCall;
  public static Call<ResponseBody> deviceTokenCall;

  /**
   * Log tag for the network methods. The database readers log under the literal "DbHandler"
   * instead.
   */
  private static final String TAG = "DaoResolver";

  /**
   * The fetch methods return Object, so callers tell outcomes apart by type: the parsed response,
   * whatever ErrorMapper.mapToError returns, or this enum's CANCEL.
   */
  public enum CallOutcome {
    /**
     * Returned instead of an error when the call failed after being cancelled.
     */
    CANCEL
  }

  /**
   * Unlike the other fetch methods, this one receives the bearer token as a parameter instead of
   * reading it from DbHandler, so the caller chooses which token authorizes the request. accountId
   * is passed unchanged as the second argument of getAddress.
   */
  public static final Object fetchCompanySites(String token, long accountId) {
    // String concatenation never fails here: a null token produces the header text "Bearer null".
    var key = "Bearer " + token;
    var apiService = ApiServiceFactory.createApiService();
    var tokenCall = apiService.getAddress(key, accountId);
    DaoResolver.tokenCall = tokenCall;
    // A null Call throws NullPointerException here, outside every try block, so the exception
    // reaches the caller instead of becoming an ErrorMapper result. The same holds for any
    // exception from createApiService().
    Objects.requireNonNull(tokenCall);
    // The size logging is wrapped on its own so that a failure while inspecting the request is
    // swallowed and never stops execute() below from running.
    try {
      var request = tokenCall.request();
      // The size stays 0 when request() reports no body.
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        // contentLength() can report -1 when the length is unknown. Dividing -1 by 1024 gives
        // about -0.00098, which logs as "-0.00 kB".
        s = requestBody.contentLength();
      }
      // Bytes are divided by 1024 and shown with two decimals: 1536 bytes gives 1.5, printed as
      // "1.50 kB". String.format uses the device's default locale, so some devices print a decimal
      // comma. Arrays.copyOf only copies the one-element argument array.
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      // execute() runs the request synchronously on the calling thread and blocks until a response
      // arrives or an exception is thrown. Exceptions thrown here fall to the catch clauses at the
      // end of the method.
      Response<ResponseBody> response = tokenCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        // Any exception while decoding the error body is caught here and becomes HTTP_ERROR
        // carrying the whole Response, never NETWORK_ERROR. That covers an absent body, empty or
        // malformed JSON, and a read failure such as a timeout.
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          // string() reads the whole error body into memory. An OkHttp body can be consumed only
          // once.
          var json = body.string();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          // Gson returns null for empty body text. The cast to Error accepts null, and getCode()
          // on it then throws, which moves the flow to the HTTP_ERROR branch below.
          Object result = gson.fromJson(json, responseType);
          var err = (Error) result;
          // Only the numeric code from the error body is passed on, as on the success path below.
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          // On this branch the mapper receives the Response object itself rather than a numeric
          // code.
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      // A null body() maps to UNKNOWN_ERROR before anything casts it to ResponseBody.
      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      // The logged size comes from contentLength() only, which does not read the stream, so the
      // body is still unread when string() consumes it below. A missing length logs as "-0.00 kB".
      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + tokenCall.request().method() + ' ' + tokenCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      // This is the single read of the success body. A second string() on the same body would
      // fail.
      var json = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // The anonymous TypeToken subclass captures CompanySiteResponse as Gson's target type. The
      // result is then cast to BaseResponse, so the target type must be a BaseResponse, or the
      // cast throws into the final catch.
      var responseType = new TypeToken<CompanySiteResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(json, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        // A parsed body with a non-zero code is still a failure. SERVER_ERROR then carries the
        // server code. Only code 0 is returned as a result.
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return returnType0;
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      // Java rejects a broad catch placed before a narrower one, so these three must precede catch
      // (Exception). Each maps its exception class to NETWORK_ERROR with a fixed code: -50003 for
      // connect, -50004 for unknown host, -50002 for timeout. Only exceptions from execute() and
      // from reading the success body arrive here.
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      // Every other failure ends here, including the NullPointerException and ClassCastException
      // from the parse steps above. isCanceled() on the call chooses CallOutcome.CANCEL over UNKNOWN_ERROR.
      return (tokenCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Loads every row of the site table into a new list that the caller owns. The cursor is the only
   * resource this method holds, and it is closed before returning.
   */
  public static final ArrayList<CompanySite> readCachedCompanySites(DbHandler db) {
    var companySites = new ArrayList<CompanySite>();
    var readableDatabase = db.getReadableDatabase();
    Cursor cursor = null;
    try {
      // Passing only a table name and nulls selects all rows and all columns, with no ORDER BY, in
      // whatever order SQLite returns them.
      var query = readableDatabase.query(db.siteTable, null, null, null, null, null, null);
      cursor = query;

      // moveToFirst() is false on an empty table, so the loop is skipped and an empty list is
      // returned.
      if (query.moveToFirst()) {
        do {
          // Values are read by column name and must follow the CompanySite constructor's parameter
          // order. Swapping two string columns here would still compile and mix the fields.
          companySites.add(new CompanySite(
              CursorValuesKt.getLongByName(query, db.siteIdColumn),
              CursorValuesKt.getStringByName(query, db.siteAddressColumn),
              CursorValuesKt.getStringByName(query, db.siteZipColumn),
              CursorValuesKt.getStringByName(query, db.siteCountryColumn),
              CursorValuesKt.getStringByName(query, db.siteCityColumn),
              CursorValuesKt.getLongByName(query, db.siteCompanyIdColumn),
              CursorValuesKt.getStringByName(query, db.siteNameColumn),
              CursorValuesKt.getBooleanByName(query, db.sitePublicColumn),
              CursorValuesKt.getBooleanByName(query, db.siteAbleToInviteColumn),
              CursorValuesKt.getBooleanByName(query, db.siteOutsideGateColumn),
              CursorValuesKt.getBooleanByName(query, db.siteParkingAvailableColumn)));

        } while (query.moveToNext());
      }
    } catch (Exception e) {
      // The failure is logged and swallowed. Rows added before the failing row stay in the
      // returned list, so the caller sees a partial list exactly as it would see a full one.
      log("DbHandler", "getCompanySites");
      log("DbHandler", e);
    }

    // The catch takes every Exception, so control reaches this close after success and after a
    // logged failure alike.
    if (cursor != null) {
      cursor.close();
    }
    return companySites;
  }

  /**
   * Sends guestId, turned into decimal text by String.valueOf (57 becomes "57"), to
   * cancelParkingReservation. Status and code are handled the same way as in the other fetch
   * methods, and the reply is parsed as a plain BaseResponse.
   */
  public static final Object fetchStatus(long guestId) {
    var apiService = ApiServiceFactory.createApiService();
    // The token comes from a new DbHandler on each call, not from the shared DbHandler instance
    // that fetchColleagues uses.
    var db = new DbHandler();
    var key = "Bearer " + db.getToken();
    var guestStatusCall = apiService.cancelParkingReservation(key, String.valueOf(guestId));
    DaoResolver.guestStatusCall = guestStatusCall;
    Objects.requireNonNull(guestStatusCall);
    try {
      var request = guestStatusCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      // If the call was cancelled before this point, execute() throws an IOException that is not
      // one of the three network types. It therefore reaches the last catch, where isCanceled()
      // turns it into CANCEL.
      Response<ResponseBody> response = guestStatusCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + guestStatusCall.request().method() + ' ' + guestStatusCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // BaseResponse is enough here because only its code is checked before the parsed object is
      // returned.
      var responseType = new TypeToken<BaseResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return returnType0;
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      // The exception class is not examined: any failure on a call that reports isCanceled()
      // yields CANCEL. That includes a cancel issued from another thread while execute() was
      // blocked.
      return (guestStatusCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Takes no arguments. The token comes from a new DbHandler, the second argument of
   * getUsersStatus comes from getCompanyLogo() on the shared DbHandler instance, and -1 is passed
   * as the third argument.
   */
  public static final Object fetchColleagues() {
    var apiService = ApiServiceFactory.createApiService();
    var key = "Bearer " + new DbHandler().getToken();
    var accountId = DbHandler.Companion.getInstance().getCompanyLogo();
    // A null from getCompanyLogo() throws NullPointerException here, before any Call exists. The
    // exception propagates to the caller instead of being mapped.
    Objects.requireNonNull(accountId);
    var colleaguesCall = apiService.getUsersStatus(key, accountId, -1);
    DaoResolver.colleaguesCall = colleaguesCall;
    Objects.requireNonNull(colleaguesCall);
    try {
      var request = colleaguesCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      Response<ResponseBody> response = colleaguesCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var json = body.string();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(json, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + colleaguesCall.request().method() + ' ' + colleaguesCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      var json = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // The reply is parsed as ColleaguesResponse, and the code check goes through its
      // BaseResponse view. On code 0 the caller receives that same ColleaguesResponse object.
      var responseType = new TypeToken<ColleaguesResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(json, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        // For example, a body with code 0 returns the parsed object, while a body with code 7
        // returns mapToError(SERVER_ERROR, 7) even though the HTTP status was successful.
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return returnType0;
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      return (colleaguesCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Returns every vehicle row, ordered by the id column ascending: stored ids 3, 1, 2 come back as
   * 1, 2, 3. An empty table yields an empty list.
   */
  public static final ArrayList<Vehicle> readVehicles(DbHandler db) {
    Cursor cursor;
    final ArrayList list;
    cursor = null;

    var readableDatabase = db.getReadableDatabase();
    list = new ArrayList<Vehicle>();

    try {
      var query =
          readableDatabase.query(db.vehicleTable, null, null, null, null, null, db.vehicleIdColumn + " ASC");
      cursor = query;

      if (query.moveToFirst()) {
        do {
          // Values are read by column name in the Vehicle constructor's parameter order. The guest
          // id alone is wrapped with Long.valueOf before it is passed.
          list.add(new Vehicle(
              CursorValuesKt.getLongByName(query, db.vehicleIdColumn),
              CursorValuesKt.getStringByName(query, db.vehicleNameColumn),
              CursorValuesKt.getStringByName(query, db.vehiclePlateColumn),
              CursorValuesKt.getBooleanByName(query, db.vehicleActiveColumn),
              CursorValuesKt.getLongByName(query, db.vehicleUserIdColumn),
              Long.valueOf(CursorValuesKt.getLongByName(query, db.vehicleGuestIdColumn))));
        } while (query.moveToNext());
      }
    } catch (Exception e) {
      // The failure is logged under "DbHandler" with a fixed label, and the caller still receives
      // whatever vehicles were added before the failing row.
      log("DbHandler", "getColleagues");
      log("DbHandler", e);
      ErrorMapper.instance.mapToError(ErrorEnum.DB_ERROR, -20007L);
    }

    if (cursor != null) {
      cursor.close();
    }
    return list;
  }

  /**
   * Returns true when messages_history has at least one row whose message_id and message_modified
   * both equal the arguments. Returns false when no row matches or the query throws.
   */
  public static final boolean isMessageRead(long id, long modifiedDate) {
    var readableDatabase = DbHandler.Companion.getInstance().getReadableDatabase();
    Cursor cursor = null;
    var success = false;
    try {
      // Both values are long primitives, so the text placed into the SQL is only their decimal
      // digits. For example, id 42 and modified 1234567 give "message_id=42 and
      // messages_history.message_modified=1234567". SELECT * fetches whole rows, although only
      // their existence is used.
      cursor = readableDatabase.rawQuery("select *\nfrom messages_history\nwhere messages_history.message_id=" + id + " and messages_history.message_modified=" + modifiedDate, null);
      // moveToFirst() is true only when the cursor holds a row, which makes it the existence test.
      success = cursor.moveToFirst();
    } catch (Exception e) {
      log("DbHandler", "isMessageRead");
      log("DbHandler", e);
    }

    if (cursor != null) {
      cursor.close();
    }
    // success keeps its initial false when rawQuery or moveToFirst throws, because the assignment
    // never completes.
    return success;
  }

  /**
   * year and month are passed to getMeetingsByMonth unchanged. Nothing here checks their range, so
   * a month of 13 is sent as it is, and any rejection comes back through the error paths below.
   */
  public static final Object fetchMeetings(int year, int month) {
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var meetingsCall = apiService.getMeetingsByMonth(token, year, month);
    DaoResolver.meetingsCall = meetingsCall;
    Objects.requireNonNull(meetingsCall);
    try {
      var request = meetingsCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      // isSuccessful() is true for HTTP status 200 to 299. A 404 goes to the error-body branch,
      // while a 200 whose JSON carries a non-zero code is caught later by the code check.
      Response<ResponseBody> response = meetingsCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + meetingsCall.request().method() + ' ' + meetingsCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // The reply is decoded as MeetingsResponse. On code 0 the returned Object is that
      // MeetingsResponse itself.
      var responseType = new TypeToken<MeetingsResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      // This catch also receives the RuntimeException Gson throws on malformed JSON in a success
      // body, so a garbled 200 reply ends as UNKNOWN_ERROR unless the call was cancelled.
      return (meetingsCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * The date string is passed to getFreePlacesCount untouched. This method neither parses nor
   * validates it.
   */
  public static final Object fetchParkingFreeSlots(String date) {
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var parkingSlotsCall = apiService.getFreePlacesCount(token, date);
    // This writes the same static field as fetchParkingFreeSlotsFor, so once both have started,
    // only the later call is reachable through parkingSlotsCall.
    DaoResolver.parkingSlotsCall = parkingSlotsCall;
    Objects.requireNonNull(parkingSlotsCall);
    try {
      var request = parkingSlotsCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      Response<ResponseBody> response = parkingSlotsCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + parkingSlotsCall.request().method() + ' ' + parkingSlotsCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // Both parking methods decode their reply into ParkingFreeSlotsResponse.
      var responseType = new TypeToken<ParkingFreeSlotsResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      return (parkingSlotsCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Works like fetchParkingFreeSlots, but passes guestId as the third argument of
   * getGuestFreePlacesCount and shares the parkingSlotsCall field with it.
   */
  public static final Object fetchParkingFreeSlotsFor(
      String date, long guestId) {
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var parkingSlotsCall = apiService.getGuestFreePlacesCount(token, date, guestId);
    DaoResolver.parkingSlotsCall = parkingSlotsCall;
    Objects.requireNonNull(parkingSlotsCall);
    try {
      var request = parkingSlotsCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      Response<ResponseBody> response = parkingSlotsCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + parkingSlotsCall.request().method() + ' ' + parkingSlotsCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      var responseType = new TypeToken<ParkingFreeSlotsResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      // isCanceled() is read from the local Call, not from the static field. A newer call stored
      // in parkingSlotsCall by the other parking method therefore does not change this result.
      return (parkingSlotsCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Needs no input beyond the stored token. The refreshUser reply is decoded as UserResponse, the
   * same type fetchAwayUsers returns.
   */
  public static final Object fetchUser() {
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var userCall = apiService.refreshUser(token);
    DaoResolver.userCall = userCall;
    Objects.requireNonNull(userCall);
    try {
      var request = userCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      // A Retrofit Call can be executed only once. A retry must clone it or build a new one from
      // apiService, because running execute() again on this object throws IllegalStateException.
      Response<ResponseBody> response = userCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + userCall.request().method() + ' ' + userCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      var responseType = new TypeToken<UserResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      return (userCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Puts exactly two entries, "date" and the boxed guestId, into a new HashMap and passes it to
   * reserveParkingForGuests.
   */
  public static final Object fetchReservation(String date, long guestId) {
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var params = new HashMap<String, Object>();
    params.put("date", date);
    params.put("guestId", guestId);
    var guestDayCall = apiService.reserveParkingForGuests(token, params);
    // This shares guestDayCall with fetchDayStatus, so the field ends up holding whichever of the
    // two calls started last.
    DaoResolver.guestDayCall = guestDayCall;
    Objects.requireNonNull(guestDayCall);
    try {
      var request = guestDayCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      Response<ResponseBody> response = guestDayCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + guestDayCall.request().method() + ' ' + guestDayCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // The reply is parsed as Reservation and then cast to BaseResponse. The cast requires
      // Reservation to extend BaseResponse; otherwise the ClassCastException lands in the final
      // catch as UNKNOWN_ERROR or CANCEL.
      var responseType = new TypeToken<Reservation>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      return (guestDayCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Sends only the date, in a one-entry map, to reserveParking. The reply is checked as a bare
   * BaseResponse, so a successful result holds nothing beyond the base fields.
   */
  public static final Object fetchDayStatus(String date) {
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var params = new HashMap<String, Object>();
    params.put("date", date);
    var guestDayCall = apiService.reserveParking(token, params);
    DaoResolver.guestDayCall = guestDayCall;
    Objects.requireNonNull(guestDayCall);
    try {
      var request = guestDayCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      Response<ResponseBody> response = guestDayCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + guestDayCall.request().method() + ' ' + guestDayCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      var responseType = new TypeToken<BaseResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      return (guestDayCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }

  /**
   * Fetch users that are marked as "away" during the given period.
   */
  public static final Object fetchAwayUsers(Long fromDate, Long toDate) {
    // fromDate and toDate are boxed Longs and go into the map as given, so either may be null. The
    // map is sent through setAway, and the reply is parsed as UserResponse.
    var params = new HashMap<String, Object>();
    params.put("awayFrom", fromDate);
    params.put("awayTo", toDate);
    var apiService = ApiServiceFactory.createApiService();
    var tkn = new DbHandler().getToken();
    var token = "Bearer " + tkn;
    var dayStatusCall = apiService.setAway(token, params);
    DaoResolver.dayStatusCall = dayStatusCall;
    Objects.requireNonNull(dayStatusCall);
    try {
      var request = dayStatusCall.request();
      var s = 0L;
      var requestBody = request.body();
      if (requestBody != null) {
        s = requestBody.contentLength();
      }
      var format = String.format("%.2f kB", Arrays.copyOf(new Object[]{s / 1024.0F}, 1));
      log(TAG, "Request -> " + request.method() + ' ' + request.url() + " -> " + format);
    } catch (Exception e) {
      // best-effort logging
    }
    try {
      Response<ResponseBody> response = dayStatusCall.execute();
      // unsuccessful status: decode the error body
      if (!response.isSuccessful()) {
        try {
          var body = response.errorBody();
          Objects.requireNonNull(body);
          var str = body.string();
          GsonBuilder gsonBuilder = new GsonBuilder();
          gsonBuilder.disableHtmlEscaping();
          var responseType = new ErrorResponseType().getType();
          var gson = gsonBuilder.create();
          Object result = gson.fromJson(str, responseType);
          var err = (Error) result;
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.getCode());
        } catch (Exception e) {
          log(TAG, e);
          return ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response);
        }
      }

      if (response.body() == null) {
        return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
      }

      try {
        ResponseBody body = (ResponseBody) response.body();
        String float1 = String.format("%.2f kB", new Object[]{
            Float.valueOf((float) body.contentLength() / 1024.0F)});
        log(TAG, "Response  -> " + dayStatusCall.request().method() + ' ' + dayStatusCall.request().url() + " -> " + float1);
      } catch (Exception e) {
        // best-effort logging
      }

      String str = ((ResponseBody) response.body()).string();
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.disableHtmlEscaping();
      // This is the same type fetchUser decodes, so on success callers get a UserResponse from
      // both methods.
      var responseType = new TypeToken<UserResponse>() {
      }.getType();
      var gson = gsonBuilder.create();
      Object result = gson.fromJson(str, responseType);
      Objects.requireNonNull(result);
      BaseResponse responseObject = (BaseResponse) result;
      Object returnType0 = responseObject;
      try {
        if (responseObject.getCode() != 0L) {
          return ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, responseObject.getCode());
        }
        return (returnType0);
      } catch (Exception e) {
        log(TAG, e);
      }
      return ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    } catch (ConnectException e) {
      var result = e;
      log(TAG, (Exception) result);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L);
    } catch (UnknownHostException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L);
    } catch (SocketTimeoutException e) {
      log(TAG, e);
      return ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L);
    } catch (Exception e) {
      log(TAG, e);
      // This catch logs before it decides, so a cancelled call still leaves a stack trace under
      // TAG before CANCEL is returned.
      return (dayStatusCall.isCanceled()) ? CallOutcome.CANCEL
          : ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null);
    }
  }
}
