package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in over plain HTTP: accounts, posting, counts and paging. */
public class ServerTest {
    private String base;
    private String cookie;

    @Before
    public void setUp() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Server.start(port);
        base = "http://127.0.0.1:" + port + "/";
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    private JsonObject call(String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (form.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                sb.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        String set = c.getHeaderField("Set-Cookie");
        if (set != null) cookie = set.split(";")[0];
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        }
        return new JsonParser().parse(new String(bo.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    @Test
    public void registerThenLogInAndReadOwnInfo() throws Exception {
        assertEquals(10, status(call("User/User")));
        assertEquals(1, status(call("User/Index/register", "user_name", "13900001111", "user_passwd", "pw1", "nickname", "Ann")));
        call("User/Index/logout");
        assertEquals(10, status(call("User/User")));
        assertEquals(1, status(call("User/Index/login", "user_name", "13900001111", "user_passwd", "pw1")));
        JsonObject me = call("User/User").getAsJsonObject("datas");
        assertEquals("Ann", me.get("name").getAsString());
        assertTrue(!me.has("user_passwd"));
    }

    @Test
    public void wrongPasswordAndTakenNameAreRefused() throws Exception {
        JsonObject r = call("User/Index/login", "user_name", "13800000001", "user_passwd", "nope");
        assertEquals(0, status(r));
        assertEquals(10, status(call("User/User")));
        assertEquals(0, status(call("User/Index/register", "user_name", "13800000001", "user_passwd", "x")));
    }

    @Test
    public void postShowsInListAndCommentsAndLikesCount() throws Exception {
        assertEquals(10, status(call("User/Twitter/add", "content", "hello")));
        call("User/Index/login", "user_name", "13800000001", "user_passwd", "123456");
        JsonObject added = call("User/Twitter/add", "content", "hello feed", "images", "a.png,b.png");
        String id = added.getAsJsonObject("datas").get("twitter_id").getAsString();
        JsonObject first = call("User/Twitter/index?p=1").getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("hello feed", first.get("content").getAsString());
        assertEquals(2, first.getAsJsonArray("images").size());

        assertEquals(1, status(call("User/Twitter/icomment", "twitter_id", id, "comment", "nice")));
        call("User/Twitter/ilike?twitter_id=" + id);
        JsonObject info = call("User/Twitter/info?twitter_id=" + id).getAsJsonObject("datas");
        assertEquals("1", info.get("comment").getAsString());
        assertEquals("1", info.get("likes").getAsString());
        assertEquals(1, info.get("is_like").getAsInt());
        call("User/Twitter/ilike?twitter_id=" + id);
        assertEquals("0", call("User/Twitter/info?twitter_id=" + id).getAsJsonObject("datas").get("likes").getAsString());

        assertEquals(1, status(call("User/Twitter/del?twitter_id=" + id)));
        assertEquals(0, status(call("User/Twitter/info?twitter_id=" + id)));
        assertEquals(0, status(call("User/Twitter/icomment", "twitter_id", "999999", "comment", "x")));
    }

    @Test
    public void listsPageByP() throws Exception {
        JsonObject p1 = call("Article/lists?p=1");
        JsonObject p2 = call("Article/lists?p=2");
        JsonArray a1 = p1.getAsJsonArray("datas");
        int total = p1.get("total").getAsInt();
        assertEquals(10, a1.size());
        assertEquals(total - 10, p2.getAsJsonArray("datas").size());
        assertTrue(a1.get(0).getAsJsonObject().get("article_id").getAsString()
                .compareTo(p2.getAsJsonArray("datas").get(0).getAsJsonObject().get("article_id").getAsString()) != 0);
        assertEquals(0, call("Article/lists?p=9").getAsJsonArray("datas").size());
    }

    @Test
    public void startingATaskShowsItAsStartedAndCheckInFollowsThePost() throws Exception {
        call("User/Index/login", "user_name", "13800000002", "user_passwd", "123456");
        assertEquals("task unopened", call("User/Task?obj_id=2").get("info").getAsString());
        assertEquals("mission enabled", call("User/Task/start?obj_id=2").get("info").getAsString());
        assertEquals(0, status(call("User/Task/start?obj_id=2")));
        JsonObject day = call("User/Task").getAsJsonObject("datas");
        assertEquals("2", day.get("obj_id").getAsString());
        assertEquals("1", day.get("day").getAsString());
        JsonObject first = day.getAsJsonArray("task").get(0).getAsJsonObject();
        assertEquals(0, first.get("is_daka").getAsInt());
        call("User/Twitter/add", "content", "done", "obj_id", "2", "task_id", first.get("task_id").getAsString());
        first = call("User/Task?obj_id=2").getAsJsonObject("datas").getAsJsonArray("task").get(0).getAsJsonObject();
        assertEquals(1, first.get("is_daka").getAsInt());
        assertEquals(0, status(call("User/Task/start?obj_id=9")));
    }

    @Test
    public void agentLoginChecksPasswordAndShippingMovesTheBoxes() throws Exception {
        String m = "ServiceAPI/usercenter/Manager.aspx?action=";
        assertEquals(0, call(m + "login&UserName=agent501&password=nope").get("id").getAsInt());
        assertEquals(0, call(m + "checkmanagerlogin").get("id").getAsInt());
        assertEquals(1, call(m + "%20login&UserName=agent501&password=123456").get("id").getAsInt());
        int before = call(m + "saleslistfrom&page=1&rows=10").get("total").getAsInt();
        String code = call(m + "autocreatecode&ScanType=1").get("url").getAsString();
        assertEquals(0, call(m + "scandataadd&newCode=" + code + "&ToCustomer_ID=502").get("id").getAsInt());
        assertEquals(0, call(m + "scandatadetailadd&newCode=" + code + "&Barcode=BX2003").get("id").getAsInt());
        assertEquals(1, call(m + "scandatadetailadd&newCode=" + code + "&Barcode=BX2001").get("id").getAsInt());
        assertEquals(1, call(m + "scandataadd&newCode=" + code + "&ToCustomer_ID=502").get("id").getAsInt());
        JsonObject sales = call(m + "saleslistfrom&page=1&rows=10");
        assertEquals(before + 1, sales.get("total").getAsInt());
        assertEquals(code, sales.getAsJsonArray("lists").get(0).getAsJsonObject().get("Code").getAsString());
        assertEquals(0, call(m + "scandatadetailadd&newCode=X&Barcode=BX2001").get("id").getAsInt());
    }
}
