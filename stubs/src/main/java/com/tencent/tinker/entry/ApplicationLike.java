// Stand-in for Tinker's entry.ApplicationLike (tinker-android-loader), the type Bugly's TinkerManager checks before installing Tinker; the loader stand-in's delegate is none, so Bugly logs and installs nothing.
package com.tencent.tinker.entry;

public abstract class ApplicationLike {
}
