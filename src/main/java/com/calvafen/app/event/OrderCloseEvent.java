/*
 * Empty marker event: it carries no data, so its class alone identifies it.
 */
package com.calvafen.app.event;

public class OrderCloseEvent {
}
