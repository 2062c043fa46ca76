/*
 * Event object holding one int index; ContractFragment refreshes on any instance, whatever the
 * index.
 */
package com.calvafen.app.event;

public class ContactRefreshEvent {

    public int index = 0;
    public ContactRefreshEvent(){}

    public ContactRefreshEvent(int index) {
        this.index = index;
    }

}
