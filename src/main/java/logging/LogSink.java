package logging;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Where the API client's HTTP log lines go: the platform log at the given priority (4 is
 * Log.INFO), under the tag "OkHttp".
 */
public final class LogSink implements HttpLoggingInterceptor.Logger {
    public final int priority;

    public LogSink(int priority) {
        this.priority = priority;
    }

    @Override
    public void log(String message) {
        Log.println(this.priority, "OkHttp", message);
    }
}
