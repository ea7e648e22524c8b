// Stand-in for the app's HTTP library (not served): the envelope every backend answer comes in.
package com.zzxy.httplibrary;

public class QdResponse {
    /** The envelope's status that marks an accepted request. */
    public static final int STATUS_OK = 200;

    private int status;
    private String msg;
    private Object result;
    private Object data;

    public boolean isSuccess() {
        return status == STATUS_OK;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public Object getData() {
        return data;
    }
}
