package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.util.Log;

import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Object files: a version number followed by what the callback writes through ApiDataOutput.
 * Reads and writes of one file are serialized on the lock of its FileObjsStaticInfo.
 */
public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();
    /**
     * A single thread for all files runs the writes in the order they were submitted, one at a
     * time.
     */
    private static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();

    public interface FileObjsCallback {
        /** Called instead of readObjects when the file is missing, unreadable or of another version. */
        void setDefaults();

        void readObjects(ApiDataInput input);

        void writeObjects(ApiDataOutput output);
    }

    public static class FileObjsStaticInfo {
        final Object lock;
        final String fileName;
        final int version;
        final boolean inCacheDir;

        public FileObjsStaticInfo(Object lock, String fileName, int version, boolean inCacheDir) {
            this.lock = lock;
            this.fileName = fileName;
            this.version = version;
            this.inCacheDir = inCacheDir;
        }

        File getFile(Context context) {
            return new File(inCacheDir ? context.getCacheDir() : context.getFilesDir(), fileName);
        }
    }

    /**
     * Reads the file at once (on the calling thread).
     */
    public static void readObjsFromFile(Context context, FileObjsStaticInfo info, FileObjsCallback callback) {
        // This is the lock that writeObjsToFileAsync takes, so a read never overlaps a write of
        // the same file.
        synchronized (info.lock) {
            File file = info.getFile(context);
            if (!file.exists()) {
                callback.setDefaults();
                return;
            }
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                // The first int is the version that writeObjsToFileAsync wrote. A mismatch
                // discards the whole file instead of reading another layout.
                if (in.readInt() != info.version) {
                    callback.setDefaults();
                    return;
                }
                callback.readObjects(new ApiDataInput(in));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Cannot read " + file, e);
                // setDefaults runs after a partial read as well, so it must overwrite whatever
                // readObjects had already set.
                callback.setDefaults();
            }
        }
    }

    /**
     * Writes the file on a background thread: into a temporary file first, which then replaces
     * the old one.
     */
    public static void writeObjsToFileAsync(Context context, FileObjsStaticInfo info, FileObjsCallback callback) {
        // Only the application context is captured, so the queued task does not keep an activity
        // alive.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        writeExecutor.execute(() -> {
            // writeObjects runs here on the writer thread and under the lock, not on the caller's
            // thread.
            synchronized (info.lock) {
                File file = info.getFile(appContext);
                // Writing into .tmp first leaves the old file untouched if writing fails partway.
                File tmp = new File(file.getPath() + ".tmp");
                try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
                    out.writeInt(info.version);
                    callback.writeObjects(new ApiDataOutput(out));
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "Cannot write " + file, e);
                    //noinspection ResultOfMethodCallIgnored
                    tmp.delete();
                    return;
                }
                // When the rename fails, the previous file stays in place and the .tmp file is
                // left on disk.
                if (!tmp.renameTo(file)) Log.w(TAG, "Cannot replace " + file);
            }
        });
    }
}
