/*
 * An immutable pair of ints, both final and set once by the constructor, read through the two
 * getters.
 */
package com.garrilix.common.event;

/** An ad of its type at position code has closed, so the flow that showed it goes on. */
public class ContinueEvent {
    private final int type;
    private final int code;

    public ContinueEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
