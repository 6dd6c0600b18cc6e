package app.network.dao;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback that ignores both the result and any failure
public final class NoOpCallback implements Callback<ResponseBody> {
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }

    /**
     * Non-2xx HTTP statuses also arrive here, so they are discarded as well.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }
}
