/*
 * Sends a form-encoded POST on a new thread and reports through a three-way callback. A 2xx status
 * gives onSuccess with the body, any other status gives onError with the url, the sent form and
 * the error body, and an IOException gives onFailure. Callbacks run on that background thread, so
 * callers must move results to the UI thread themselves. Each call starts its own thread, with no
 * pool or queue.
 */
package sdk.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * 网络请求: 在子线程中以表单(UTF-8)POST参数, 结果回调在该子线程.
 * 设置系统属性 sdk.net.host (如 http://127.0.0.1:8080) 时, 请求发往该地址, 保留url的路径.
 */
public class HttpHelper {

    public interface RequestCallback {
        void onSuccess(String response);

        void onFailure(String url, IOException e);

        void onError(String url, String params, String response);
    }

    public static void sendRequest(final String url, final Map<String, String> params, final RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    // Keys and values are UTF-8 URL-encoded and joined with &, e.g. {uid=u9,
                    // extra=room=7&v=1} gives uid=u9&extra=room%3D7%26v%3D1. Pair order follows
                    // the map's iteration order, and null values go out as empty strings.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        String value = entry.getValue() == null ? "" : entry.getValue();
                        body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(value, "UTF-8"));
                    }
                    String host = System.getProperty("sdk.net.host");
                    String target = host == null || host.isEmpty() ? url : host + new URL(url).getFile();
                    HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                    connection.setRequestMethod("POST");
                    // A connect or read taking over 15 seconds throws SocketTimeoutException, an
                    // IOException, and so ends in onFailure.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes("UTF-8"));
                    }
                    // A refused connection throws IOException before any status arrives and is
                    // reported through onFailure.
                    int status = connection.getResponseCode();
                    if (status >= 200 && status < 300) {
                        callback.onSuccess(read(connection.getInputStream()));
                    } else {
                        // onError receives the caller's url rather than the rewritten target, plus
                        // the body exactly as encoded.
                        callback.onError(url, body.toString(), read(connection.getErrorStream()));
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    callback.onFailure(url, e);
                }
            }
        }).start();
    }

    /**
     * Reads a whole stream as one UTF-8 string: the \A delimiter matches only at the start of
     * input, so next() returns everything. A null stream, which getErrorStream can return, or an
     * empty one gives "".
     */
    private static String read(InputStream in) {
        if (in == null) {
            return "";
        }
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
