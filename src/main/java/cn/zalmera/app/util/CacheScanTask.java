/*
 * Background scan started by DiskFileCache. It walks the cache directory once, writes the summed
 * file sizes and the file count into the cache's counters, and seeds fileTimes with each file's
 * last-modified time for eviction.
 */
package cn.zalmera.app.util;

import java.io.File;

class CacheScanTask implements Runnable {
    final DiskFileCache cache;

    CacheScanTask(DiskFileCache diskCache) {
        cache = diskCache;
    }

    @Override
    public void run() {
        int fileCount = 0;
        int totalSize = 0;

        File[] cachedFiles = cache.cacheDir.listFiles();

        // listFiles returns null when the directory is missing or unreadable, and the counters
        // then stay at their initial 0.
        if (cachedFiles != null) {
            for (File file : cachedFiles) {
                totalSize = (int)(totalSize + cache.sizeOf(file));

                fileCount++;

                cache.fileTimes.put(file, file.lastModified());
            }

            cache.totalSize.set(totalSize);

            cache.fileCount.set(fileCount);
        }
    }
}
