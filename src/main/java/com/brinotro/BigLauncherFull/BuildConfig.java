package com.brinotro.BigLauncherFull;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
