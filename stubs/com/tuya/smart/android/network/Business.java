// Stand-in for the vendor SDK's cloud client (the cloud itself is not rebuilt): a request is answered
// with the JSON a caller stored for its API, parsed into the bean the caller asked for; an API with
// no stored answer fails with an error code.
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Business {

    public interface ResultListener<T> {

        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    private static final Map<String, String> ANSWERS = new HashMap<>();

    private boolean destroyed;

    /** The one way for a caller to give the cloud its answer for an API; null removes it. */
    public static void putAnswer(String apiName, String json) {
        if (json == null) {
            ANSWERS.remove(apiName);
        } else {
            ANSWERS.put(apiName, json);
        }
    }

    /** Answers with the stored JSON parsed as {@code type}. */
    protected <T> void asyncRequest(String apiName, Class<T> type, ResultListener<T> listener) {
        String json = answer(apiName, listener);
        if (json != null) {
            listener.onSuccess(new BusinessResponse(true, null, null), JSON.parseObject(json, type), apiName);
        }
    }

    /** Answers with the stored JSON array parsed as a list of {@code type}. */
    protected <T> void asyncArrayList(String apiName, Class<T> type, ResultListener<ArrayList<T>> listener) {
        String json = answer(apiName, listener);
        if (json != null) {
            listener.onSuccess(new BusinessResponse(true, null, null),
                new ArrayList<>(JSON.parseArray(json, type)), apiName);
        }
    }

    private String answer(String apiName, ResultListener<?> listener) {
        if (destroyed) {
            return null;
        }
        String json = ANSWERS.get(apiName);
        if (json == null) {
            listener.onFailure(new BusinessResponse(false, "API_NOT_FOUND", "no answer for " + apiName), null, apiName);
        }
        return json;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
