// Stand-in for the vendor SDK's result callback.
package com.tuya.smart.sdk.api;

public interface IResultCallback {

    void onError(String code, String error);

    void onSuccess();
}
