// Stand-in for the outside Duoku/Baidu single-player platform SDK (billing and statistics), which
// cannot be had. It opens no connection. Every callback gets a non-null JSON string, posted on the
// main looper. The pay centre answers unpaid (3012, cancel); only a test's own call to
// setPayAnswerForTest may change that.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {

    public static final int PAY_CANCEL = 3012;

    private static final DKPlatform instance = new DKPlatform();

    private static volatile int payAnswer = PAY_CANCEL;

    public static DKPlatform getInstance() {
        return instance;
    }

    /** For tests only: the function_status_code the next pay centre calls answer with. */
    public static void setPayAnswerForTest(int functionStatusCode) {
        payAnswer = functionStatusCode;
    }

    public void invokeBDInitApplication(Application application) {
    }

    /** Answers that platform init is done. */
    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode,
            Object a, Object b, Object c, IDKSDKCallBack callback) {
        answer(callback, "{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        answer(callback, "{}");
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
    }

    /** Stands for the user confirming the exit. */
    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        answer(callback, "{}");
    }

    public void invokePayCenterActivity(Context context, GamePropsInfo props, Object a, Object b,
            Object c, Object d, Object e, IDKSDKCallBack callback) {
        answer(callback, "{\"function_status_code\":" + payAnswer + "}");
    }

    private static void answer(final IDKSDKCallBack callback, final String json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(json);
            }
        });
    }
}
