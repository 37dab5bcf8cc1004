package com.pridevia.christlink;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
