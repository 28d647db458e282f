/*
 * Stores one file per key in cacheDir under limits on total bytes and file count, evicting the
 * least recently used file by the times kept in fileTimes. The constructor starts a CacheScanTask
 * that rebuilds the counters and times from disk in the background. touch marks a file as used,
 * addFile accounts for a newly written file and evicts to make room, and remove deletes one entry.
 * The counters are atomics and fileTimes is a synchronized map, because the scan thread and
 * callers update them concurrently.
 */
package cn.zalmera.app.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskFileCache {
    private final long maxSize;
    private final int maxCount;
    protected File cacheDir;

    final AtomicLong totalSize;
    final AtomicInteger fileCount;
    final Map<File, Long> fileTimes;

    final PrefsStore store;

    DiskFileCache(PrefsStore store, File cacheDir, long sizeLimit, int countLimit) {
        this.store = store;
        this.fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        this.cacheDir = cacheDir;
        this.maxSize = sizeLimit;
        this.maxCount = countLimit;
        this.totalSize = new AtomicLong();
        this.fileCount = new AtomicInteger();

        startScan();
    }

    /**
     * Updating both the file's mtime and the map keeps the next scan and the eviction order in
     * agreement.
     */
    File touch(String hashKey){
        File file = this.fileFor(hashKey);

        Long now = System.currentTimeMillis();

        file.setLastModified(now);

        fileTimes.put(file,now);

        return file;
    }

    private void startScan() {
        Thread asyncThread = new Thread(new CacheScanTask(this));

        asyncThread.start();
    }

    void addFile(File file) {
        // Example with maxCount 3 and fileCount 3: ++count gives 4, so one file is evicted and
        // count becomes 2. Then ++count gives 3, the loop ends, and the add below brings fileCount
        // back to 3.
        int count = this.fileCount.get();

        // 超出数量上限时淘汰最久未用的文件
        while(++count>maxCount){
            long size = this.evictOldest();
            this.totalSize.addAndGet(-size);
            count = this.fileCount.addAndGet(-1);
        }

        fileCount.addAndGet(1);

        // The file must already be written, since its size comes from its length on disk. Call
        // this once per new file, because the counters don't check whether a file was already
        // counted.
        long added = sizeOf(file);
        long trimmed = totalSize.get();

        // 超出大小上限时淘汰最久未用的文件
        while (trimmed + added > this.maxSize && !fileTimes.isEmpty()) {
            // Eviction stops once the new file fits or fileTimes is empty. A file larger than
            // maxSize therefore empties the cache and is still added.
            trimmed = totalSize.addAndGet(-evictOldest());
        }
        totalSize.addAndGet(added);

        Long now = System.currentTimeMillis();
        file.setLastModified(now);
        fileTimes.put(file, now);
    }

    private long evictOldest() {
        File evictedFile = null;

        long evictedSize = 0;

        if(fileTimes.isEmpty())
            return 0;

        Set<Map.Entry<File, Long>> items = fileTimes.entrySet();

        // Iterating a synchronizedMap's entry set needs a lock on the map itself. On equal times
        // the first entry seen is kept, because the comparison is strict.
        synchronized (fileTimes){
            Long leastRecentlyUsed = null;

            for (Map.Entry<File, Long> entry : items) {
                if (evictedFile == null) {
                    evictedFile = entry.getKey();

                    leastRecentlyUsed = entry.getValue();
                } else {
                    Long lastValueUsage = entry.getValue();

                    if (lastValueUsage < leastRecentlyUsed) {
                        evictedFile = entry.getKey();

                        leastRecentlyUsed = lastValueUsage;
                    }
                }
            }
        }

        // The size is read before deleting, because length() of a deleted file is 0.
        evictedSize = sizeOf(evictedFile);

        evictedFile.delete();
        fileTimes.remove(evictedFile);

        return evictedSize;
    }

    long sizeOf(File value) {
        return value.length();
    }

    File fileFor(String key) {
        // Example: "a".hashCode() is 97, so that key maps to file "97". Keys with equal hash codes
        // share one file.
        return new File(this.cacheDir, key.hashCode() + "");
    }

    final boolean remove(String urlString) {
        File file = fileFor(urlString);
        long size = sizeOf(file);

        // Counters change only when the delete succeeds; a missing file leaves them as they are
        // and returns false.
        if (file.delete()) {
            fileTimes.remove(file);
            totalSize.addAndGet(-size);
            fileCount.addAndGet(-1);
            return true;
        }
        return false;
    }
}
