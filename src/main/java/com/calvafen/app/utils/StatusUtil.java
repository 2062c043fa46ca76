/*
 * Holds one process-wide certification status and tells every registered callback when it changes.
 */
package com.calvafen.app.utils;

import java.util.ArrayList;
import java.util.List;

public class StatusUtil {

    private static StatusUtil mInstance = new StatusUtil();

    private StatusUtil() {
    }

    public static StatusUtil getInstance() {
        return mInstance;
    }

    public enum Status {
        NOTCERT, CERT, CERTING;
    }

    public interface Callback {
        public void statusChange(Status status);
    }

    private Status currentStatus = Status.NOTCERT;
    private List<Callback> mCallback = new ArrayList<>();

    /**
     * Passes the current status to each callback in registration order.
     */
    public void statusNotify() {
        for (int i = 0; i < mCallback.size(); i++) {
            mCallback.get(i).statusChange(currentStatus);
        }
    }

    public void setStatus(Status status) {
        // Status must be non-null since its name is logged before the comparison; setting the same
        // status again notifies nobody.
        LogUitl.d(status.name());
        if (currentStatus == status) {
            return;
        }
        currentStatus = status;
        statusNotify();
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void registerStatus(Callback calback) {
        // Registering the same callback twice keeps one entry, so it is notified once per change.
        if (!mCallback.contains(calback)) {
            this.mCallback.add(calback);
        }
    }

    public void unRegisterStatus(Callback calback) {
        this.mCallback.remove(calback);
    }

}
