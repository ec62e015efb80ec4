package com.melvovex.www;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Permission name built from this app's package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.melvovex.www.permission.C2D_MESSAGE";
    }
}
