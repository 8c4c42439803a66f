// Stand-in for the vendor SDK's cloud client (the cloud itself is not rebuilt): a request carries its
// API and its parameters (name to value) and is answered with the JSON a caller stored for that API
// and those parameters, else for the API alone, parsed into the bean the caller asked for; a request
// with no stored answer fails with an error code.
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Business {

    public interface ResultListener<T> {

        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    /** The stored answers, keyed by API and parameters (null parameters: the API alone). */
    private static final Map<List<Object>, String> ANSWERS = new HashMap<>();

    private boolean destroyed;

    /** Gives the cloud its answer for an API asked with any parameters; null removes all the API's answers. */
    public static void putAnswer(String apiName, String json) {
        if (json == null) {
            ANSWERS.keySet().removeIf(key -> apiName.equals(key.get(0)));
        } else {
            putAnswer(apiName, null, json);
        }
    }

    /** Gives the cloud its answer for an API asked with these parameters (name to value); null removes it. */
    public static void putAnswer(String apiName, Map<String, ?> params, String json) {
        if (json == null) {
            ANSWERS.remove(Arrays.asList(apiName, params));
        } else {
            ANSWERS.put(Arrays.asList(apiName, params), json);
        }
    }

    /** The parameters of a request from names and values in turn; a value may be null. */
    protected static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Answers with the stored JSON parsed as {@code type}. */
    protected <T> void asyncRequest(String apiName, Map<String, ?> params, Class<T> type, ResultListener<T> listener) {
        String json = answer(apiName, params, listener);
        if (json != null) {
            listener.onSuccess(new BusinessResponse(null, null), JSON.parseObject(json, type), apiName);
        }
    }

    /** Answers with the stored JSON array parsed as a list of {@code type}. */
    protected <T> void asyncArrayList(String apiName, Map<String, ?> params, Class<T> type,
                                      ResultListener<ArrayList<T>> listener) {
        String json = answer(apiName, params, listener);
        if (json != null) {
            listener.onSuccess(new BusinessResponse(null, null),
                new ArrayList<>(JSON.parseArray(json, type)), apiName);
        }
    }

    private String answer(String apiName, Map<String, ?> params, ResultListener<?> listener) {
        if (destroyed) {
            return null;
        }
        String json = ANSWERS.getOrDefault(Arrays.asList(apiName, params), ANSWERS.get(Arrays.asList(apiName, null)));
        if (json == null) {
            listener.onFailure(new BusinessResponse("API_NOT_FOUND", "no answer for " + apiName), null, apiName);
        }
        return json;
    }

    public void onDestroy() {
        destroyed = true;
    }
}
