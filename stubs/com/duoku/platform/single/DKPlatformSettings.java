// Stand-in for the outside Duoku/Baidu platform SDK: its settings, of which only the SDK mode is used.
package com.duoku.platform.single;

public class DKPlatformSettings {

    public enum SdkMode {
        SDK_PAY
    }
}
