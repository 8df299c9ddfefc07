// Stand-in for an outside plugin SDK's check, which cannot be had. Its result is unused by the game:
// it grants nothing and changes nothing; it only counts its calls.
package com.plugin.sdk.core.entry;

import android.content.Context;

public class PluginCheck {

    public static volatile int calls;

    public static synchronized void check(Context context, String arg) {
        calls++;
    }
}
