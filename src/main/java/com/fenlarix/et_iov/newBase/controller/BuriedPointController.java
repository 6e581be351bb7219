/*
 * Sends one usage event to the backend in the background and only logs the reply. The constructor
 * keeps the caller's map. postBuriedPoint turns each value into text and enqueues the request on
 * the shared NetManager client, and does nothing at all when the network check fails.
 */
package com.fenlarix.et_iov.newBase.controller;

import android.util.Log;

import com.fenlarix.et_iov.base.BaseController;
import com.fenlarix.et_iov.net.NetManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports one usage event (map: typeName and an optional id); the answer is only logged.
 */
public class BuriedPointController extends BaseController {
    private final HashMap<String, Object> map;

    public BuriedPointController(HashMap<String, Object> map) {
        this.map = map;
    }

    public void postBuriedPoint() {
        if (!isNetworkConnected()) {
            return;
        }
        // String.valueOf turns each value into text, so a null value is sent as "null" and a
        // number 5 is sent as "5".
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        NetManager.getInstance().createApi().buriedPoint(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // When the body is null, the HTTP status code is logged instead; string()
                    // reads the body and can throw, which the catch below logs.
                    Log.e("onResponse", "buriedPoint: " + (response.body() == null ? response.code() : response.body().string()));
                } catch (Exception e) {
                    Log.e("onResponse", "buriedPoint: " + e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("onFailure", "buriedPoint: " + t);
            }
        });
    }
}
