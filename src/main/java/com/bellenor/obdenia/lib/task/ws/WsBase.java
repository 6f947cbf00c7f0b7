/*
 * Implements HTTP tasks on HttpURLConnection. A WsParam subclass supplies the hooks, and execute()
 * drives them in order: build the request, send headers and body, check the status, copy the body
 * into createOutputStream(), close it, then createResult(). Apache request objects only describe
 * the method, URI, headers and entity. Non-2xx statuses and I/O errors each use up one attempt; if
 * every attempt fails, a connection-error result is returned. WsFileParam and WsFileResult are the
 * concrete pair that stores a download in a file.
 */
package com.bellenor.obdenia.lib.task.ws;

import android.util.Log;

import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

/**
 * Web-service tasks: a parameter object builds an HTTP request, the response body is copied into
 * the output stream that the parameter supplies, and the parameter turns that into a result.
 */
public class WsBase {
    private static final String TAG = WsBase.class.getSimpleName();
    /**
     * Used for both the connect and the read timeout: 180 000 ms, three minutes each.
     */
    private static final int TIMEOUT_MS = 180_000;

    public interface IWsParam extends TaskInterfaces.ITaskParam {
    }

    public interface IWsResult extends TaskInterfaces.ITaskResult {
        IWsParam getParam();
    }

    public static abstract class WsParam implements IWsParam {

        protected abstract boolean getReportDownloadProgress();

        public abstract IWsResult createErrorResult(TaskErrors.ITaskError error);

        protected abstract int getRetries();

        protected abstract boolean canCancelWhileDownloading();

        protected abstract boolean canUseGzip();

        protected abstract HttpUriRequest createRequest(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, String sessionToken);

        protected abstract void onCancelOutputStream(OutputStream outputStream);

        protected abstract OutputStream createOutputStream();

        protected abstract IWsResult createResult(TaskInterfaces.ITaskContext context, OutputStream outputStream);

        @Override
        public String getSerialExecutionKey() {
            // With no key, web-service tasks run in parallel unless a subclass overrides this.
            return null;
        }

        protected IWsResult createConnErrResult() {
            return createErrorResult(TaskErrors.BaseError.ERR_CONNECTION);
        }

        /**
         * Sends the request (retrying on I/O errors) and builds the result on the calling thread.
         * Returns null when the task was cancelled during the download.
         */
        @Override
        public TaskInterfaces.ITaskResult execute(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task) {
            // getRetries() counts total attempts, at least one: 0 or a negative value still gives
            // one try, and 3 gives three.
            int attempts = Math.max(1, getRetries());
            // Cancellation is also checked before each new attempt; a task cancelled between
            // attempts falls through to the connection-error result.
            for (int attempt = 0; attempt < attempts && !task.isCancelled(); attempt++) {
                HttpURLConnection connection = null;
                try {
                    // The request is rebuilt on every attempt, taking the session token from the
                    // context each time.
                    HttpUriRequest request = createRequest(context, task, context.getSessionToken());
                    connection = (HttpURLConnection) new URL(request.getURI().toString()).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setRequestMethod(request.getMethod());
                    for (Header header : request.getAllHeaders()) {
                        connection.setRequestProperty(header.getName(), header.getValue());
                    }
                    // This only advertises gzip; the response is unwrapped below only if the
                    // server labels it gzip.
                    if (canUseGzip()) connection.setRequestProperty("Accept-Encoding", "gzip");
                    if (request instanceof HttpEntityEnclosingRequest) {
                        HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
                        if (entity != null) {
                            // Output must be enabled before getOutputStream is called. The try
                            // closes the body stream before the response is read.
                            connection.setDoOutput(true);
                            try (OutputStream body = connection.getOutputStream()) {
                                entity.writeTo(body);
                            }
                        }
                    }
                    int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        Log.d(TAG, "HTTP " + code + " for " + request.getURI());
                        // A 404 with one attempt, for example, ends the loop and yields
                        // ERR_CONNECTION; the finally still disconnects.
                        continue;
                    }
                    InputStream in = connection.getInputStream();
                    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) in = new GZIPInputStream(in);
                    OutputStream out = createOutputStream();
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            // Cancellation is checked once per 8 KiB chunk and honored only when
                            // the param allows it. The partial output is closed and passed to
                            // onCancelOutputStream, then null is returned, which TaskExecutor does
                            // not deliver because the task is cancelled.
                            if (task.isCancelled() && canCancelWhileDownloading()) {
                                out.close();
                                onCancelOutputStream(out);
                                return null;
                            }
                            out.write(buf, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    // The output is closed before createResult so that a file-backed stream is
                    // complete on disk before it is renamed or read.
                    out.close();
                    return createResult(context, out);
                } catch (IOException e) {
                    Log.d(TAG, "Request failed: " + e);
                } finally {
                    // Runs on every path, including the returns and the continue, so each attempt
                    // releases its connection.
                    if (connection != null) connection.disconnect();
                }
            }
            return createConnErrResult();
        }
    }

    /**
     * Ties a result to the param that produced it; only an error reporting ok makes it valid, so a
     * null error counts as invalid.
     */
    public static abstract class WsResult<TParam extends IWsParam> extends ApiParcelable implements IWsResult {
        private final TParam param;
        private TaskErrors.ITaskError error;

        public WsResult(TParam param, TaskErrors.ITaskError error) {
            this.param = param;
            this.error = error;
        }

        @Override
        public TParam getParam() {
            return param;
        }

        @Override
        public TaskErrors.ITaskError getError() {
            return error;
        }

        protected void setError(TaskErrors.ITaskError error) {
            this.error = error;
        }

        @Override
        public boolean isValidResult() {
            return error != null && error.isOk();
        }
    }

    /**
     * Downloads a URL into a file (written to a temporary file first, renamed when complete).
     * A non-empty postData is sent as a form-encoded POST body, otherwise a GET is made.
     */
    public static class WsFileParam extends WsParam {
        private final String url;
        private final String filePath;
        private final String postData;

        public WsFileParam(String url, String filePath, String postData) {
            this.url = url;
            this.filePath = filePath;
            this.postData = postData;
        }

        public String getUrl() {
            return url;
        }

        public String getFilePath() {
            return filePath;
        }

        @Override
        protected boolean getReportDownloadProgress() {
            return false;
        }

        @Override
        public IWsResult createErrorResult(TaskErrors.ITaskError error) {
            return new WsFileResult(this, error);
        }

        @Override
        protected int getRetries() {
            return 1;
        }

        @Override
        protected boolean canCancelWhileDownloading() {
            return true;
        }

        @Override
        protected boolean canUseGzip() {
            return false;
        }

        @Override
        protected HttpUriRequest createRequest(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, String sessionToken) {
            if (postData == null || postData.isEmpty()) return new HttpGet(url);
            HttpPost post = new HttpPost(url);
            post.setHeader("Content-type", "application/x-www-form-urlencoded");
            post.setEntity(new StringEntity(postData, "UTF-8"));
            return post;
        }

        private File getTempFile() {
            // Partial data goes to filePath plus ".part", so /x/map.bin downloads to
            // /x/map.bin.part and an interrupted download never replaces the target.
            return new File(filePath + ".part");
        }

        @Override
        protected void onCancelOutputStream(OutputStream outputStream) {
            //noinspection ResultOfMethodCallIgnored
            getTempFile().delete();
        }

        @Override
        protected OutputStream createOutputStream() {
            try {
                // Failure to open the temp file, such as a missing directory, escapes as a
                // RuntimeException; when run through TaskExecutor, this becomes a null result.
                return new FileOutputStream(getTempFile());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        protected IWsResult createResult(TaskInterfaces.ITaskContext context, OutputStream outputStream) {
            File target = new File(filePath);
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            // Any old target is deleted first, then the rename's success alone decides between
            // ERR_OK and ERR_CONNECTION.
            boolean ok = getTempFile().renameTo(target);
            return new WsFileResult(this, ok ? TaskErrors.BaseError.ERR_OK : TaskErrors.BaseError.ERR_CONNECTION);
        }
    }

    public static class WsFileResult extends WsResult<WsFileParam> {
        WsFileResult(WsFileParam param, TaskErrors.ITaskError error) {
            super(param, error);
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            d.write(getParam().getUrl());
            d.write(getParam().getFilePath());
            // Only the url, the file path and the error are saved; postData is not part of the
            // saved result.
            d.writeWithName(getError(), flags);
        }
    }
}
