package com.calvafen.app.event;

/**
 * Carries a single int, held in the field named number.
 */
public class NumberEvent {
    public int number = 0;

    public NumberEvent(int number) {
        this.number = number;
    }
}
