// Stand-in for the outside Umeng game analytics SDK, which cannot be had. It sends nothing and
// changes nothing in the game: each call is only kept in memory as a line in calls, which tests
// may read.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMGameAgent {

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context) {
        calls.add("init");
    }

    public static void onResume(Context context) {
        calls.add("onResume");
    }

    public static void onPause(Context context) {
        calls.add("onPause");
    }

    public static void onEvent(Context context, String id) {
        calls.add("onEvent " + id);
    }

    public static void onEvent(Context context, String id, String label) {
        calls.add("onEvent " + id + " " + label);
    }

    public static void onEvent(Context context, String id, int value) {
        calls.add("onEvent " + id + " " + value);
    }

    public static void onEventBegin(Context context, String id, String label) {
        calls.add("onEventBegin " + id + " " + label);
    }

    public static void onEventEnd(Context context, String id, String label) {
        calls.add("onEventEnd " + id + " " + label);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        // Money, number, price and source are dropped here, so a test reading calls sees only the
        // item, while Umeng's agent reports them with the purchase.
        calls.add("pay " + item);
    }
}
