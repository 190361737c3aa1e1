// Stand-in for the Tencent IM SDK (com.tencent.imsdk): result of a call that returns nothing.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
