package app.network.dao;

import m.ResponseBody;

import o.Call;
import o.Callback;
import o.Response;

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
