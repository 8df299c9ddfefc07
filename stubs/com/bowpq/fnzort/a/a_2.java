// Stand-in for an outside SDK (obfuscated names, cannot be had): the configuration its init takes,
// app id in a and app key in b.
package com.bowpq.fnzort.a;

public class a_2 {

    public String a;

    public String b;
}
