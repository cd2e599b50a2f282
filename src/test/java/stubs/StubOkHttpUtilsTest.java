package stubs;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubOkHttpUtilsTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // A plain client: the app's shared one moves every host onto the backend stand-in.
        OkHttpUtils.initClient(new okhttp3.OkHttpClient());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    body.write(buf, 0, n);
                }
            }
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getSendsParamsInTheQueryAndAnswersOnTheMainThread() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        OkHttpUtils.get().url(base + "/echo").addParams("name", "a b").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.set("error " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                onMain.set(Looper.myLooper() == Looper.getMainLooper());
                result.set(response);
            }
        });
        waitFor(result);
        assertEquals("GET name=a b ", result.get());
        assertTrue(onMain.get());
    }

    @Test
    public void postSendsAFormAndAMissingPathGoesToOnError() throws Exception {
        AtomicReference<String> posted = new AtomicReference<>();
        OkHttpUtils.post().url(base + "/echo").addParams("user", "u1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                posted.set("error " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                posted.set(response);
            }
        });
        waitFor(posted);
        assertEquals("POST null user=u1", posted.get());

        AtomicReference<Exception> failed = new AtomicReference<>();
        OkHttpUtils.get().url(base + "/missing").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                failed.set(e);
            }

            @Override
            public void onResponse(String response, int id) {
                failed.set(new RuntimeException("answered " + response));
            }
        });
        waitFor(failed);
        assertTrue(failed.get().getMessage(), failed.get().getMessage().contains("404"));
    }
}
