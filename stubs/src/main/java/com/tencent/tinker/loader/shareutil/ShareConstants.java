// Stand-in for Tinker's ShareConstants (tinker-android-loader): the flag that enables every patch kind.
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {
    public static final int TINKER_ENABLE_ALL = 0x7;
}
