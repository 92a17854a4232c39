/*
 * Exposes one custom permission name as a string constant, for code that checks or requests it.
 */
package com.ralnevio.linchengguiyang;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE=
                "com.ralnevio.linchengguiyang.permission.JPUSH_MESSAGE";
    }
}
