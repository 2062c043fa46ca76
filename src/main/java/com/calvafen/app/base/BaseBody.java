/*
 * Empty Serializable base type with no fields of its own.
 */
package com.calvafen.app.base;

import java.io.Serializable;

public class BaseBody implements Serializable {
}
