// Stand-in for the vendor SDK's MVP model base: holds the context and the handler that results go to.
package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

public abstract class BaseModel {

    protected Context mContext;
    protected SafeHandler mHandler;

    public BaseModel(Context context, SafeHandler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    /** Posts {@code what} with arg1 0 and the result as obj. */
    protected void resultSuccess(int what, Object result) {
        mHandler.sendMessage(Message.obtain(mHandler, what, 0, 0, result));
    }

    /** Posts {@code what} with arg1 1 and {errorCode, errorMsg} as obj. */
    protected void resultError(int what, String errorCode, String errorMsg) {
        mHandler.sendMessage(Message.obtain(mHandler, what, 1, 0, new String[]{errorCode, errorMsg}));
    }

    public void onDestroy() {
    }
}
