/*
 * An id and display name pair listed by TextAdapter.
 */
package com.calvafen.app.config;

public class TransactionMode {
    public Integer id;
    public String name;
}
