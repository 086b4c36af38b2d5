/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the SDK's logger (tag "Ads"), and its watch of a future that logs a failure. */
package app.adlog;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logRemoteFailure(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static boolean isVerbose() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    public static void logNotice(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logException(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static <T> void watch(ListenableFuture<T> future, String name) {
        Futures.addCallback(future, new FutureCallback<T>() {
            @Override
            public void onSuccess(T result) {
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "Failed to " + name, t);
            }
        }, MoreExecutors.directExecutor());
    }
}
