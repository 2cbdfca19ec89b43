/*
 * Sends form-encoded POST requests off the main thread and reports each outcome to a
 * ResultCallback. One shared HttpRequester owns a single HttpHelper that every request uses. Each
 * post starts a new RequestTask. The task writes the encoded parameters in doInBackground and
 * saves the status code, the error body or any exception in its fields. onPostExecute then hands
 * that state to deliverResult, which calls exactly one callback method.
 */
package com.zhihu.android.auth;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zhihu.android.oauth.AppConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class HttpRequester {
    private final HttpHelper helper = new HttpHelper();

    private HttpRequester() {
    }

    public static HttpRequester getInstance() {
        // The holder class is first loaded here, so the instance is created on first use and the
        // JVM's class initialisation guarantees there is only one.
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns at once, and the callback runs later in onPostExecute. A new task is built for every
     * call because an AsyncTask instance can be executed only once.
     */
    public void post(String requestUrl, Map<String, String> headers, Map<String, String> params, ResultCallback resultCallback) {
        new RequestTask(this.helper, requestUrl, headers, params, resultCallback).execute(new Void[0]);
    }

    private static class InstanceHolder {
        private static final HttpRequester INSTANCE = new HttpRequester();
    }

    static class RequestTask extends AsyncTask<Void, Void, String> {
        private ResultCallback callback;
        private Map<String, String> headers;
        private HttpHelper helper;
        private String url;
        private Map<String, String> params;
        /**
         * exception, responseCode and errorBody are written by sendRequest and read only by
         * deliverResult. errorBody stays empty when the server sends no error stream.
         */
        private Exception exception = null;
        private int responseCode;
        private String errorBody = "";

        @Override // android.os.AsyncTask
        protected String doInBackground(Void... voids) {
            return sendRequest(voids);
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(String s) {
            deliverResult(s);
        }

        private RequestTask(HttpHelper httpHelper, String requestUrl, Map<String, String> headers, Map<String, String> params, ResultCallback resultCallback) {
            this.url = requestUrl;
            this.headers = headers;
            this.params = params;
            this.callback = resultCallback;
            this.helper = httpHelper;
        }

        protected String sendRequest(Void... voids) {
            HttpURLConnection conn = null;
            InputStream stream = null;
            InputStream errorStream = null;
            OutputStream outputStream = null;
            // The parameters are encoded before the try block, so a failure here is not caught and
            // never reaches onException.
            byte[] query = this.helper.buildQuery(this.params, "utf-8").toString().getBytes();
            try {
                conn = this.helper.openConnection(query.length, this.url, this.headers);
                outputStream = conn.getOutputStream();
                outputStream.write(query);
                // If an exception is thrown before this point, responseCode keeps its default of 0
                // and the saved exception decides the outcome.
                this.responseCode = conn.getResponseCode();
                if (this.responseCode == 200) {
                    stream = conn.getInputStream();
                    return this.helper.readStream(stream);
                }
                errorStream = conn.getErrorStream();
                if (errorStream != null) {
                    this.errorBody = this.helper.readStream(errorStream);
                }
                // A non-200 status returns null, and deliverResult then chooses onError from the
                // saved code and error body.
                return null;
            } catch (Exception ex) {
                ex.printStackTrace();
                this.exception = ex;
                return null;
            } finally {
                // Runs on every path, including both early returns, so streams and the connection
                // are released whether the request succeeded, got an error or threw.
                this.helper.closeInput(errorStream);
                this.helper.closeInput(stream);
                this.helper.closeOutput(outputStream);
                this.helper.disconnect(conn);
            }
        }

        /**
         * Checks run in a fixed order: a non-empty body, then a saved exception, then the status
         * code. For example, a 401 response with body "denied" returns null with no exception, so
         * onError(401, "denied") is called.
         */
        protected void deliverResult(String s) {
            super.onPostExecute(s);
            if (!TextUtils.isEmpty(s)) {
                this.callback.onResponse(s);
            } else if (this.exception != null) {
                this.callback.onException(this.exception);
            } else if (this.responseCode != 200) {
                this.callback.onError(this.responseCode, this.errorBody);
            } else {
                // Reached only when the status is 200 but the body is empty.
                this.callback.onException(new Exception(AppConfig.getString(com.zhihu.android.library.oauth.OAuthRes.Message.EMPTY_RESULT)));
            }
        }
    }
}
