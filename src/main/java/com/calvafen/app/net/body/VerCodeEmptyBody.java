/*
 * Verification request carrying only the fixed data literal and no other fields.
 */
package com.calvafen.app.net.body;

import com.calvafen.app.base.BaseBody;

public class VerCodeEmptyBody extends BaseBody {

    public String data = "YOUR_VERIFY_TOKEN";

}
