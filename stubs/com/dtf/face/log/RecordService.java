package com.dtf.face.log;

import android.util.Log;

/** Stand-in for the face verification SDK's event log (a host that is not rebuilt): records go to the device log. */
public class RecordService {
    private static final RecordService INSTANCE = new RecordService();
    private static final String TAG = "RecordService";

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public void recordException(Throwable e) {
        Log.w(TAG, e);
    }

    public void recordEvent(int level, String event, String... params) {
        Log.i(TAG, event + " " + String.join(",", params));
    }
}
