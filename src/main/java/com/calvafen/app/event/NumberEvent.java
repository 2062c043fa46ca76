package com.calvafen.app.event;

/**
 * Carries a single int, held in the field named position.
 */
public class NumberEvent {
    public int position = 0;

    public NumberEvent(int position) {
        this.position = position;
    }
}
