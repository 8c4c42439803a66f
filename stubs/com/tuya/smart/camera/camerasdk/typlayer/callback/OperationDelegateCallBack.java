// Stand-in for the vendor SDK's P2P result callback: success with the session, the request and the
// answer's data, or failure with an error code.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
