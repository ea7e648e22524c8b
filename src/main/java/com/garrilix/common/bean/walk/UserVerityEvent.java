/*
 * Immutable: both fields are final and set once by the constructor, and nothing here checks
 * position for null.
 */
package com.garrilix.common.bean.walk;

/** An SMS verification started by the screen at its position has ended. */
public class UserVerityEvent {
    private final boolean success;
    private final String position;

    public UserVerityEvent(boolean success, String position) {
        this.success = success;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPosition() {
        return position;
    }
}
