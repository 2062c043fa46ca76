/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.calvafen.app;

public class DataBindingTriggerClass {
}
