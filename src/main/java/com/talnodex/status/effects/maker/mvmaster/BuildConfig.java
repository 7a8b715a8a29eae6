package com.talnodex.status.effects.maker.mvmaster;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.talnodex.status.effects.maker.mvmaster";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String My_api = "http://service.example/";
    public static final int VERSION_CODE = 14;
    public static final String VERSION_NAME = "1.1.4";
}
