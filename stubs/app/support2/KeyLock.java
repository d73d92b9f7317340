// Stand-in for Glide's DiskCacheWriteLocker.WriteLock: the lock on writes of one cache key, with the count of threads
// waiting on or holding it.
package app.support2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
