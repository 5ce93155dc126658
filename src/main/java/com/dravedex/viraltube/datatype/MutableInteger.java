/*
 * A changeable int holder, so every holder of the same instance sees each other's updates.
 */
package com.dravedex.viraltube.datatype;

public class MutableInteger {
    private int value;

    public MutableInteger(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
