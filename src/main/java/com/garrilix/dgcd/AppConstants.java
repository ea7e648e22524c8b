package com.garrilix.dgcd;

public class AppConstants {

    public static final int TYPE_DEFAULT = 3;
    public static final int MAX_RETRY_COUNT = 20;

    /**
     * Zero value, distinct from TYPE_DEFAULT (3).
     */
    public static final int NONE = 0;
}
