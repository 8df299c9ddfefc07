// Stand-in for an outside SDK (obfuscated names, cannot be had): its init. It opens no connection
// and changes nothing in the game; it only keeps the last configuration it was given.
package com.bowpq.fnzort.a;

import android.content.Context;

public class b {

    public static volatile a_2 last;

    public static void a(Context context, a_2 config) {
        last = config;
    }
}
