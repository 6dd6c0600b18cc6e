/*
 * Retrofit description of the worker-service REST API under api/2.0.0, covering reception invites
 * and meetings, user login and devices, profile, addresses, messages, parking and away status.
 * Every method returns a raw Call<ResponseBody>, so the caller parses the JSON, for example with
 * the TypeToken classes. Most calls pass the token as an Authorization header. The paths are
 * relative, so they resolve against the base URL's trailing slash.
 */
package app.tls;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InterfaceApi {
    /**
     * Shares its path with putReception, and only the HTTP method differs. The Object body is
     * serialized to JSON by the Gson converter.
     */
    @POST("api/2.0.0/reception")
    Call<ResponseBody> postReception(@Header("Authorization") String authorization, @Body Object body);

    @PUT("api/2.0.0/reception")
    Call<ResponseBody> putReception(@Header("Authorization") String authorization, @Body Object body);

    /**
     * The id fills the {id} path segment, so 42 gives api/2.0.0/reception/invite/42.
     */
    @DELETE("api/2.0.0/reception/invite/{id}")
    Call<ResponseBody> deleteInvite(@Header("Authorization") String authorization, @Path("id") long id);

    /**
     * Same path as getMeetingsByMonth but with a different query. A null date makes Retrofit leave
     * the date parameter out of the URL.
     */
    @GET("api/2.0.0/reception/meetings")
    Call<ResponseBody> getMeetingsByDate(@Header("Authorization") String authorization, @Query("date") Long date);

    @GET("api/2.0.0/reception/meetings/{inviteId}")
    Call<ResponseBody> getMeetingInvite(@Header("Authorization") String authorization, @Path("inviteId") long inviteId);

    /**
     * login, forgotPassword and download are the only calls sent without an Authorization header.
     */
    @POST("api/2.0.0/users/login")
    Call<ResponseBody> login(@Body Object body);

    /**
     * The device token payload goes as a JSON body built from the given Object.
     */
    @POST("api/2.0.0/users/subscribe-device-android")
    Call<ResponseBody> updateDeviceToken(@Header("Authorization") String authorization, @Body Object body);

    @POST("api/2.0.0/users/unsubscribe-device")
    Call<ResponseBody> unsubscribeDevice(@Header("Authorization") String authorization, @Body Object body);

    /**
     * Shares this endpoint with updateUserProfile. A RequestBody is sent as given, bypassing the
     * Gson converter, so the caller sets its content type.
     */
    @POST("api/2.0.0/users/modify-user-profile")
    Call<ResponseBody> modifyUserProfile(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("api/2.0.0/users/modify-user-profile")
    Call<ResponseBody> updateUserProfile(@Header("Authorization") String authorization, @Body RequestBody body);

    @GET("api/2.0.0/users/refresh-user")
    Call<ResponseBody> refreshUser(@Header("Authorization") String authorization);

    @GET
    Call<ResponseBody> download(@Url String url);

    @POST("api/2.0.0/users/forgot-password")
    Call<ResponseBody> forgotPassword(@Body Object body);

    @GET("api/2.0.0/address")
    Call<ResponseBody> getAddress(@Header("Authorization") String authorization, @Query("companyId") long companyId);

    /**
     * Paging is done by query, so companyId=5 and page=2 give ?companyId=5&page=2.
     */
    @GET("api/2.0.0/users/status")
    Call<ResponseBody> getUsersStatus(@Header("Authorization") String authorization, @Query("companyId") long companyId, @Query("page") int page);

    /**
     * Paged the same way as getUsersStatus, with companyId and page as query parameters.
     */
    @GET("api/2.0.0/message/mobile")
    Call<ResponseBody> getMobileMessages(@Header("Authorization") String authorization, @Query("companyId") long companyId, @Query("page") int page);

    @GET("api/2.0.0/message/{messageId}")
    Call<ResponseBody> getMessage(@Header("Authorization") String authorization, @Path("messageId") long messageId);

    /**
     * Asks for a whole month through year and month query parameters on the meetings path.
     */
    @GET("api/2.0.0/reception/meetings")
    Call<ResponseBody> getMeetingsByMonth(@Header("Authorization") String authorization, @Query("year") int year, @Query("month") int month);

    /**
     * Here the date is a String, sent URL-encoded as given, unlike the Long date of
     * getMeetingsByDate.
     */
    @GET("api/2.0.0/parking/parking-reservations/free-places-count")
    Call<ResponseBody> getFreePlacesCount(@Header("Authorization") String authorization, @Query("date") String date);

    @GET("api/2.0.0/parking/parking-reservations/free-places-count/guests")
    Call<ResponseBody> getGuestFreePlacesCount(@Header("Authorization") String authorization, @Query("date") String date, @Query("companyId") long companyId);

    @POST("api/2.0.0/parking/reserve-parking")
    Call<ResponseBody> reserveParking(@Header("Authorization") String authorization, @Body Object body);

    @POST("api/2.0.0/parking/reserve-parking/guests")
    Call<ResponseBody> reserveParkingForGuests(@Header("Authorization") String authorization, @Body Object body);

    /**
     * The reservation id is a String path segment that Retrofit URL-encodes.
     */
    @DELETE("api/2.0.0/parking/parking-reservations/cancel/{id}")
    Call<ResponseBody> cancelParkingReservation(@Header("Authorization") String authorization, @Path("id") String id);

    @POST("api/2.0.0/users/away")
    Call<ResponseBody> setAway(@Header("Authorization") String authorization, @Body Object body);
}
