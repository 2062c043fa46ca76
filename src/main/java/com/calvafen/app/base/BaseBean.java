/*
 * Holds a success flag that starts false, a message and an error code, and is Serializable.
 */
package com.calvafen.app.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public boolean Success = false;
    public String Msg;
    public int ErrorCode;

}
