package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The media SDK's numbered threads: 0 is the main thread, any other number a thread of its own, started on first
 * use, that runs what is posted to it in order.
 */
public final class ThreadDispatcher {
    private static final Map<Integer, ThreadDispatcher> DISPATCHERS = new ConcurrentHashMap<>();

    private final Handler handler;

    private ThreadDispatcher(Looper looper) {
        handler = new Handler(looper);
    }

    public static ThreadDispatcher get(int id) {
        return DISPATCHERS.computeIfAbsent(id, key -> {
            if (key == 0) {
                return new ThreadDispatcher(Looper.getMainLooper());
            }
            HandlerThread thread = new HandlerThread("MediaSdk-" + key);
            thread.start();
            return new ThreadDispatcher(thread.getLooper());
        });
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
