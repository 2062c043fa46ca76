/*
 * Event holding one int position; ContractFragment refreshes its list only when the position is 4.
 */
package com.calvafen.app.event;

public class MovePositionEvent {

    public int position = 0;

    public MovePositionEvent(int position) {
        this.position = position;
    }
}
