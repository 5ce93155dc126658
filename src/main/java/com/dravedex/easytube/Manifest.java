package com.dravedex.easytube;

/**
 * The permission name uses the com.dravedex.viraltube prefix, not this class's package.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dravedex.viraltube.permission.C2D_MESSAGE";
    }
}
