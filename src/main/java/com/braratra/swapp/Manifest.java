/*
 * Holds one permission name as a string constant, C2D_MESSAGE.
 */
package com.braratra.swapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sampledev.NameGenerator.MobileLegend.permission.C2D_MESSAGE";
    }
}
