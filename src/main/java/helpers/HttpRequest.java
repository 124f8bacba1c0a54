/*
 * Fetches a URL on a new background thread for each HttpGet call, so several requests can run at
 * once. read does the blocking connection work. Either the body text or the exception's message is
 * posted through a Handler on the context's main looper, so exactly one of RequestSuccess or
 * RequestFailed runs per call, on the main thread. A bad URL, an I/O error or any status other
 * than 200 ends in RequestFailed.
 */
package helpers;

import android.content.Context;
import android.os.Handler;

import helpers.events.IHttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs an HTTP GET off the main thread and reports the body text, or the failure, to the
 * IHttpResponse on the main thread.
 */
public class HttpRequest {
    private Handler mainHandler;
    private IHttpResponse response;

    public HttpRequest(Context context, IHttpResponse response) {
        // Runnables posted to a Handler built on the main looper run on the main thread, which is
        // where the callbacks are delivered.
        this.mainHandler = new Handler(context.getMainLooper());
        this.response = response;
    }

    public void HttpGet(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = read(url);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            response.RequestSuccess(body);
                        }
                    });
                } catch (final Exception ex) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns an exception without a message into the text
                            // "null", so the callback never gets a null reference.
                            response.RequestFailed(String.valueOf(ex.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode sends the request and waits for the status line before the body is
            // read.
            int status = connection.getResponseCode();
            // Only 200 counts as success. A 404, for example, throws "HTTP 404 for " followed by
            // the URL, and that text reaches RequestFailed.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + status + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the body in chunks of up to 4096 bytes until read returns -1, the end of the
            // stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes are always decoded as UTF-8, whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, including the status check, so the connection is
            // released either way.
            connection.disconnect();
        }
    }
}
