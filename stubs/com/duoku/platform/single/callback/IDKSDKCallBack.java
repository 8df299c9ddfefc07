// Stand-in for the outside Duoku/Baidu platform SDK: the callback its calls answer through (JSON).
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {

    void onResponse(String params);
}
