// Stand-in for the app's backend: the in-memory store and the rules behind each route of server/routes.txt.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Records are kept per kind as JSON-like maps; routes name a generic operation (list, info, add, edit, del,
 * toggle, rel, one) on a kind, or one of the few specific rules (login, register, ...).
 */
public class Store {
    static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static class Answer {
        int code = 200;
        String json;
        String html;
        String session;
    }

    static class Kind {
        String name;
        String id;
        boolean join;
        boolean desc;
        boolean likers;
        Map<String, String> defs = new LinkedHashMap<>();
        List<String[]> subs = new ArrayList<>();
    }

    static class Route {
        String method;
        String path;
        List<String> conds = new ArrayList<>();
        String op;
        String kind;
        List<String[]> filters = new ArrayList<>();
        Map<String, String> opts = new HashMap<>();
    }

    final Map<String, List<Map<String, Object>>> data = new HashMap<>();
    final Map<String, Object> singles;
    final Map<String, Kind> kinds = new HashMap<>();
    final List<Route> routes = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    /** Back office (agent) logins: session id to the agent's Customer_ID, beside the app's own login. */
    final Map<String, String> agentSessions = new HashMap<>();
    final Set<String> rels = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    /** Slide captchas: session id to where the gap of the picture it was handed lies (percent of the slide). */
    final Map<String, Integer> captchas = new HashMap<>();
    private long nextId = 1000;

    @SuppressWarnings("unchecked")
    Store() {
        Map<String, Object> seed = GSON.fromJson(read("server/seed.json"),
                new TypeToken<Map<String, Object>>() { }.getType());
        for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("data")).entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : (List<Object>) e.getValue()) rows.add(normalize((Map<String, Object>) o));
            data.put(e.getKey(), rows);
        }
        singles = normalize((Map<String, Object>) seed.get("single"));
        rels.addAll((List<String>) seed.get("rels"));
        for (String line : read("server/routes.txt").split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] t = line.split("\\s+");
            if (t[0].equals("kind")) readKind(t);
            else routes.add(readRoute(t));
        }
        // New records get ids above every seeded one, so "newest first" lists show them first.
        for (Kind k : kinds.values()) {
            for (Map<String, Object> rec : data.get(k.name)) nextId = Math.max(nextId, num(rec.get(k.id)));
        }
    }

    private static String read(String res) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Store.class.getClassLoader().getResourceAsStream(res), StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            for (String l; (l = r.readLine()) != null; ) sb.append(l).append('\n');
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + res, e);
        }
    }

    /** Gson reads every number as a double; ids and counts are kept as plain integers or strings. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> normalize(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) out.put(e.getKey(), norm(e.getValue()));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object norm(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return ((Double) v).longValue();
        if (v instanceof Map) return normalize((Map<String, Object>) v);
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(norm(o));
            return l;
        }
        return v;
    }

    // kind NAME IDFIELD [join] [desc] [likers] [def:f=v,...] [sub:field=kind.fk,...]
    private void readKind(String[] t) {
        Kind k = new Kind();
        k.name = t[1];
        k.id = t[2];
        for (int i = 3; i < t.length; i++) {
            if (t[i].equals("join")) k.join = true;
            else if (t[i].equals("desc")) k.desc = true;
            else if (t[i].equals("likers")) k.likers = true;
            else if (t[i].startsWith("def:")) {
                for (String d : t[i].substring(4).split(",")) {
                    String[] kv = d.split("=", 2);
                    k.defs.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            } else if (t[i].startsWith("sub:")) {
                for (String d : t[i].substring(4).split(",")) {
                    String[] kv = d.split("[=.]");
                    k.subs.add(kv);
                }
            }
        }
        kinds.put(k.name, k);
        data.computeIfAbsent(k.name, x -> new ArrayList<>());
    }

    // [GET|POST] PATH[?cond...] OP [KIND] [field=$param|field~$param|field=literal ...] [opt:value ...]
    private Route readRoute(String[] t) {
        Route r = new Route();
        int i = 0;
        if (t[0].equals("GET") || t[0].equals("POST")) r.method = t[i++];
        String[] pc = t[i++].split("\\?");
        r.path = pc[0].toLowerCase();
        r.conds.addAll(Arrays.asList(pc).subList(1, pc.length));
        r.op = t[i++];
        if (i < t.length && !t[i].contains("=") && !t[i].contains("~") && !t[i].contains(":")) r.kind = t[i++];
        for (; i < t.length; i++) {
            int colon = t[i].indexOf(':');
            int eq = t[i].replace('~', '=').indexOf('=');
            if (colon > 0 && (eq < 0 || colon < eq)) {
                r.opts.put(t[i].substring(0, colon), t[i].substring(colon + 1));
            } else {
                r.filters.add(new String[]{t[i].substring(0, eq), t[i].substring(eq, eq + 1), t[i].substring(eq + 1)});
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- request handling

    private class Req {
        Route route;
        Map<String, String> p;
        List<String> files;
        String me;
        String agent;
        String sid;
        Answer a = new Answer();

        String param(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        /** $name is a request parameter, $me the logged-in user, $agent the logged-in agent, a|b the first set one. */
        String value(String v) {
            if (v.contains("|")) {
                for (String a : v.split("\\|")) {
                    String x = value(a);
                    if (!x.isEmpty() && !x.equals("0")) return x;
                }
                return "";
            }
            if (v.equals("$me")) return me == null ? "" : me;
            if (v.equals("$agent")) return agent == null ? "" : agent;
            if (v.startsWith("$")) return param(v.substring(1));
            return v;
        }
    }

    Answer serve(String method, String path, Map<String, String> params, List<String> files, String sid) {
        Req q = new Req();
        q.p = params;
        q.files = files;
        q.sid = sid;
        q.me = sid == null ? null : sessions.get(sid);
        if (q.me != null && find("user", q.me) == null) q.me = null;
        q.agent = sid == null ? null : agentSessions.get(sid);
        String lower = path.toLowerCase();
        for (Route r : routes) {
            if (!r.path.equals(lower) || (r.method != null && !r.method.equalsIgnoreCase(method))) continue;
            if (condsHold(r, q)) {
                q.route = r;
                break;
            }
        }
        if (q.route == null) {
            if (lower.endsWith(".html") || lower.endsWith(".mp4") || lower.startsWith("h5/")) {
                q.a.html = "<html><body><h1>" + path + "</h1></body></html>";
                return q.a;
            }
            q.a.code = 404;
            return reply(q, 0, "unknown path " + path, "");
        }
        return run(q);
    }

    private boolean condsHold(Route r, Req q) {
        for (String c : r.conds) {
            if (c.startsWith("!")) {
                if (!q.param(c.substring(1)).isEmpty()) return false;
            } else if (c.contains("=")) {
                String[] kv = c.split("=", 2);
                if (!q.param(kv[0]).equals(kv[1])) return false;
            } else if (q.param(c).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private Answer reply(Req q, int status, String info, Object datas) {
        Map<String, Object> m = new LinkedHashMap<>();
        String env = q.route == null ? null : q.route.opts.get("env");
        if (env != null) {
            // The back office envelope: id (1 ok), messages, and the data under items or lists (env:KEY).
            m.put("id", status);
            m.put("messages", info);
            m.put("url", datas instanceof String ? datas : "");
            if (!(datas instanceof String)) m.put(env, datas);
            q.a.json = GSON.toJson(urls(m));
            return q.a;
        }
        m.put("status", status);
        m.put("info", info);
        m.put("msg", info);
        // A refusal carries no datas: the callers parse datas into their model type, which "" would not fit.
        if (status == 1 || !"".equals(datas)) m.put("datas", datas);
        if (datas instanceof List) m.put("total", ((List<?>) datas).size());
        q.a.json = GSON.toJson(urls(m));
        return q.a;
    }

    /** A stored file's relative path (img/u1.png, upload/..., each of a comma list) is answered as a URL under the server's base. */
    private static Object urls(Object v) {
        if (v instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(e.getKey(), urls(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(urls(o));
            return l;
        }
        return v instanceof String ? ((String) v).replaceAll("(^|,)(?=[A-Za-z][\\w-]*/[\\w./-]*\\.[A-Za-z0-9]+(,|$))", "$1http://127.0.0.1:" + Server.port() + "/") : v;
    }

    private Answer replyList(Req q, List<Map<String, Object>> page, int total, int p, int size) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (q.route.opts.containsKey("env")) {
            m.put("id", 1);
            m.put("messages", page.isEmpty() ? "暂无数据" : "获取成功");
            m.put("page", p);
            m.put("total", total);
            m.put("count", total);
            m.put(q.route.opts.get("env"), page);
            q.a.json = GSON.toJson(urls(m));
            return q.a;
        }
        m.put("status", 1);
        m.put("info", page.isEmpty() ? "暂无数据" : "获取成功");
        m.put("msg", m.get("info"));
        m.put("datas", page);
        m.put("total", total);
        m.put("count", size);
        q.a.json = GSON.toJson(urls(m));
        return q.a;
    }

    private Answer run(Req q) {
        Route r = q.route;
        boolean needsLogin = r.opts.containsKey("login") || Arrays.asList("add", "edit", "del", "toggle", "me",
                "setpwd", "setinfo", "follow", "upload").contains(r.op) && !r.opts.containsKey("anon");
        boolean agentRoute = r.opts.containsKey("env");
        for (String[] f : r.filters) needsLogin |= f[2].equals("$me") || f[2].endsWith("$agent");
        if (needsLogin && (agentRoute ? q.agent : q.me) == null) return reply(q, agentRoute ? 0 : 10, "请先登录", "");
        String need = r.opts.get("need");
        if (need != null) {
            for (String n : need.split(",")) {
                if (q.param(n).isEmpty()) return reply(q, 0, "缺少参数 " + n, "");
            }
        }
        switch (r.op) {
            case "list": return list(q);
            case "info": return info(q);
            case "add": return add(q);
            case "edit": return edit(q);
            case "del": return del(q);
            case "toggle": return toggle(q);
            case "bump": return bump(q);
            case "bulk": return bulk(q);
            case "rel": return relList(q);
            case "one": return reply(q, 1, "获取成功", resolve(singles.get(r.kind), q));
            case "ok": return reply(q, 1, r.opts.getOrDefault("msg", "操作成功"), "");
            case "pay": return reply(q, 0, "未支付", "");
            case "login": return login(q);
            case "wxlogin": return wxLogin(q);
            case "register": return register(q);
            case "sendcode": return sendCode(q);
            case "captcha": return captcha(q);
            case "resetpwd": return resetPwd(q);
            case "logout":
                sessions.remove(q.sid);
                return reply(q, 1, "退出成功", "");
            case "me": return reply(q, 1, "获取成功", out("user", find("user", q.me), q, 0));
            case "user": return userInfo(q);
            case "setpwd": return setPwd(q);
            case "setinfo": return setInfo(q);
            case "follow": return follow(q);
            case "upload": return upload(q);
            case "task": return task(q);
            case "agentlogin": return agentLogin(q);
            case "newcode": return reply(q, 1, "", "FH" + (++nextId));
            case "scan": return scan(q);
            case "ship": return ship(q);
            case "trace": return trace(q);
            case "share": return share(q);
            case "shareopen": return shareOpen(q);
            case "partnerlogin": return partnerLogin(q);
            case "raw": return raw(q);
            default: throw new IllegalStateException("no op " + r.op);
        }
    }

    // ---------------------------------------------------------------- generic rules

    private List<Map<String, Object>> select(String kind, List<String[]> filters, Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : data.get(kind)) {
            if (matches(rec, filters, q)) rows.add(rec);
        }
        Kind k = kinds.get(kind);
        String sort = q.route == null ? null : q.route.opts.get("sort");
        if (sort != null) {
            rows.sort((a, b) -> Long.compare(num(b.get(sort)), num(a.get(sort))));
        } else if (k != null && k.desc) {
            rows.sort((a, b) -> Long.compare(num(b.get(k.id)), num(a.get(k.id))));
        }
        return rows;
    }

    /**
     * A filter whose parameter is empty is left out; "~" matches a part of any of the |-separated fields.
     * With the route's tree:field=kind.pid, an "=" filter on that field also matches a record under a child of the wanted one.
     */
    private boolean matches(Map<String, Object> rec, List<String[]> filters, Req q) {
        String tree = q.route == null ? null : q.route.opts.get("tree");
        for (String[] f : filters) {
            String want = q.value(f[2]);
            if (want.isEmpty() && f[2].startsWith("$")) {
                if (f[2].equals("$me") || f[2].endsWith("$agent")) return false;
                continue;
            }
            boolean hit = false;
            for (String field : f[0].split("\\|")) {
                String have = str(rec.get(field));
                hit |= f[1].equals("~") ? have.toLowerCase().contains(want.toLowerCase()) : have.equals(want);
            }
            if (!hit && tree != null && f[1].equals("=") && tree.startsWith(f[0] + "=")) {
                String[] parent = tree.substring(f[0].length() + 1).split("\\.");
                Map<String, Object> under = find(parent[0], str(rec.get(f[0])));
                hit = under != null && str(under.get(parent[1])).equals(want);
            }
            if (!hit) return false;
        }
        return true;
    }

    private Answer list(Req q) {
        Route r = q.route;
        List<String[]> filters = new ArrayList<>(r.filters);
        if (q.param("filters").startsWith("{")) {
            // The back office search: {"groupOp":"AND","rules":[{"field":..,"op":"cn"|"eq","data":..}]}
            Map<String, Object> f = GSON.fromJson(q.param("filters"), new TypeToken<Map<String, Object>>() { }.getType());
            Object rules = f.getOrDefault("rules", Collections.emptyList());
            // org.json writes a Java list it is handed as that list's text: [{field=FromName, op=cn, data=..}]
            if (rules instanceof String) rules = GSON.fromJson(((String) rules).replaceAll("([{,]\\s*)(\\w+)=([^,}]*)", "$1\"$2\":\"$3\""), List.class);
            for (Object o : (List<?>) rules) {
                Map<?, ?> rule = (Map<?, ?>) o;
                String data = str(rule.get("data"));
                if (!data.isEmpty()) filters.add(new String[]{str(rule.get("field")), "cn".equals(rule.get("op")) ? "~" : "=", data});
            }
        }
        List<Map<String, Object>> rows = select(r.kind, filters, q);
        // A shipment is listed among the orders once it holds a box.
        if (r.kind.equals("sale")) rows.removeIf(s -> ((List<?>) s.get("SalesDetailModels")).isEmpty());
        if (r.opts.containsKey("count")) return reply(q, 1, "获取成功", rows.size());
        if (r.opts.containsKey("one")) {
            if (rows.isEmpty()) return reply(q, 0, "数据不存在", "");
            return reply(q, 1, "获取成功", out(r.kind, rows.get(0), q, 0));
        }
        return page(q, r.kind, rows);
    }

    private Answer page(Req q, String kind, List<Map<String, Object>> rows) {
        int size = PAGE_SIZE;
        String s = q.route.opts.containsKey("size") ? q.route.opts.get("size")
                : !q.param("size").isEmpty() ? q.param("size") : !q.param("rows").isEmpty() ? q.param("rows") : q.param("limit");
        if (s.matches("\\d+") && Integer.parseInt(s) > 0) size = Integer.parseInt(s);
        int p = 1;
        String ps = q.param("p").isEmpty() ? q.param("page") : q.param("p");
        if (ps.matches("\\d+")) p = Math.max(1, Integer.parseInt(ps));
        if (q.route.opts.containsKey("all")) size = Integer.MAX_VALUE;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (int) Math.min((long) (p - 1) * size, rows.size()); i < rows.size() && page.size() < size; i++) {
            page.add(out(kind, rows.get(i), q, 0));
        }
        return replyList(q, page, rows.size(), p, size);
    }

    private Map<String, Object> byId(Req q) {
        String idParam = q.route.opts.getOrDefault("id", kinds.get(q.route.kind).id);
        return find(q.route.kind, q.param(idParam));
    }

    private Answer info(Req q) {
        Map<String, Object> rec = byId(q);
        if (rec == null) return reply(q, 0, "数据不存在", "");
        Kind k = kinds.get(q.route.kind);
        String views = q.route.opts.get("count");
        if (views != null) rec.put(views, num(rec.get(views)) + 1);
        Map<String, Object> o = out(q.route.kind, rec, q, 0);
        String first = q.route.opts.get("first");
        if (first != null) {
            // first:lesson=lesson.column_id puts the newest child record under one name
            String[] kv = first.split("[=.]");
            List<Map<String, Object>> c = children(kv[1], kv[2], str(rec.get(k.id)), q, 1);
            o.put(kv[0], c.isEmpty() ? null : c.get(0));
        }
        String played = q.route.opts.get("played");
        if (played != null) {
            // played:play_log=course.zhuanti_id — the child the user last played (a stored play log), else the first
            // child, with the seconds played as value
            String[] kv = played.split("[=.]");
            String childId = kinds.get(kv[1]).id;
            Map<String, Object> log = null;
            for (Map<String, Object> l : data.get("log")) {
                if (q.me != null && q.me.equals(str(l.get("user_id"))) && str(l.get(kv[2])).equals(str(rec.get(k.id)))
                        && find(kv[1], str(l.get(childId))) != null) log = l;
            }
            List<Map<String, Object>> c = children(kv[1], kv[2], str(rec.get(k.id)), q, 1);
            Map<String, Object> p = log != null ? out(kv[1], find(kv[1], str(log.get(childId))), q, 1) : c.isEmpty() ? null : c.get(0);
            if (p != null) p.put("value", log == null ? "" : str(log.get("value")));
            o.put(kv[0], p);
        }
        String wrap = q.route.opts.get("wrap");
        if (wrap != null) {
            // wrap:question,answer=answer.quiz_id puts the record under one name and its children beside it
            String[] w = wrap.split(",");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(w[0], o);
            for (int i = 1; i < w.length; i++) {
                String[] kv = w[i].split("[=.]");
                m.put(kv[0], children(kv[1], kv[2], str(rec.get(k.id)), q, 0));
            }
            return reply(q, 1, "获取成功", m);
        }
        return reply(q, 1, "获取成功", o);
    }

    private Answer add(Req q) {
        Route r = q.route;
        Kind k = kinds.get(r.kind);
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, String> d : k.defs.entrySet()) rec.put(d.getKey(), d.getValue());
        for (Map.Entry<String, String> e : q.p.entrySet()) rec.put(e.getKey(), e.getValue());
        String parent = r.opts.get("parent");
        if (parent != null) {
            // parent:kind.param — the record belongs to an existing one, which must exist
            String[] pk = parent.split("\\.");
            Map<String, Object> pr = find(pk[0], q.param(pk[1]));
            if (pr == null) return reply(q, 0, "数据不存在", "");
            String inc = r.opts.get("inc");
            if (inc != null) pr.put(inc, num(pr.get(inc)) + 1);
            String notify = r.opts.get("notify");
            if (notify != null && pr.get("user_id") != null && !str(pr.get("user_id")).equals(q.me)) {
                // notify:TYPE — the owner of the record answered or commented on gets a message
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("msg_id", String.valueOf(++nextId));
                m.put("to_user_id", str(pr.get("user_id")));
                m.put("from_user_id", q.me);
                m.put("send_type", notify);
                m.put("msg_type", notify);
                m.put("data_id", q.param(pk[1]));
                m.put("msg_title", str(find("user", q.me).get("name")));
                m.put("msg_content", q.param(q.p.containsKey("answer") ? "answer" : "comment"));
                m.put("msg_time", now());
                m.put("is_read", "0");
                data.get("message").add(m);
            }
        }
        arrays(rec, r);
        List<Map<String, Object>> recs = new ArrayList<>(Collections.singletonList(rec));
        String lines = r.opts.get("lines");
        if (lines != null) {
            // lines:FIELD keeps the posted goods as lines under FIELD; lines:each stores a record for each line
            List<Map<String, Object>> l = goodsLines(q.param("goods"));
            if (l.isEmpty()) return reply(q, 0, "请选择商品", "");
            if (lines.equals("each")) {
                recs.clear();
                for (Map<String, Object> line : l) {
                    Map<String, Object> one = new LinkedHashMap<>(rec);
                    one.putAll(line);
                    recs.add(one);
                }
            } else {
                long count = 0;
                for (Map<String, Object> line : l) count += num(line.get("num"));
                rec.put(lines, l);
                rec.put("goods_num", count);
            }
        }
        // take:KIND — the posted goods leave the user's stock, kept as records of KIND; more than is held is refused
        if (r.opts.containsKey("take") && !take(r.opts.get("take"), q)) return reply(q, 0, "库存不足", "");
        String now = now();
        for (Map<String, Object> one : recs) {
            one.put(k.id, String.valueOf(++nextId));
            one.put("user_id", q.me);
            one.putIfAbsent("addtime", now);
            one.put("time", now);
            if (r.opts.containsKey("set")) set(one, r.opts.get("set"), q);
            data.get(r.kind).add(one);
        }
        String msg = r.opts.getOrDefault("msg", "添加成功");
        // plain:1 — the caller reads the data as a text: it gets the message
        return reply(q, 1, msg, r.opts.containsKey("plain") ? msg : out(r.kind, recs.get(0), q, 0));
    }

    /** Takes the posted goods (cartons of xiang boxes, and boxes) out of the user's stock of them: all, or none when short. */
    private boolean take(String kind, Req q) {
        Map<Map<String, Object>, Long> left = new IdentityHashMap<>();
        for (Map<String, Object> line : goodsLines(q.param("goods"))) {
            Map<String, Object> stock = null;
            for (Map<String, Object> s : data.get(kind)) {
                if (str(s.get("user_id")).equals(q.me) && str(s.get("goods_id")).equals(str(line.get("goods_id")))) stock = s;
            }
            if (stock == null) return false;
            long boxes = num(line.get("xiang_num")) * num(stock.get("xiang")) + num(line.get("he_num"));
            left.put(stock, left.getOrDefault(stock, num(stock.get("depot_num"))) - boxes);
        }
        for (long n : left.values()) if (n < 0) return false;
        for (Map.Entry<Map<String, Object>, Long> e : left.entrySet()) {
            // what is left is shown again as whole cartons and single boxes
            long per = Math.max(1, num(e.getKey().get("xiang")));
            e.getKey().put("depot_num", String.valueOf(e.getValue()));
            e.getKey().put("xiang_num", e.getValue() / per);
            e.getKey().put("he_num", e.getValue() % per);
        }
        return true;
    }

    /** The posted goods ([{goods_id, xiang_num, he_num or goods_num}]) as lines with the counts, name and image. */
    private List<Map<String, Object>> goodsLines(String json) {
        List<Map<String, Object>> lines = new ArrayList<>();
        if (!json.startsWith("[")) return lines;
        for (Map<String, Object> g : GSON.<List<Map<String, Object>>>fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType())) {
            Map<String, Object> goods = find("goods", str(g.get("goods_id")));
            if (goods == null) continue;
            Map<String, Object> line = normalize(g);
            line.putIfAbsent("he_num", line.get("goods_num"));
            for (String c : new String[]{"xiang_num", "he_num"}) line.put(c, String.valueOf(num(line.get(c))));
            line.put("num", String.valueOf(num(line.get("xiang_num")) + num(line.get("he_num"))));
            line.put("goods_name", goods.get("goods_name"));
            line.put("name", goods.get("goods_name"));
            line.put("goods_img", goods.get("goods_image"));
            line.put("image", goods.get("goods_image"));
            lines.add(line);
        }
        return lines;
    }

    /** arr:images — a comma list sent as one field is stored as a list. */
    private static void arrays(Map<String, Object> rec, Route r) {
        String arr = r.opts.get("arr");
        if (arr == null) return;
        for (String f : arr.split(",")) {
            Object v = rec.get(f);
            if (v instanceof String) {
                List<String> l = new ArrayList<>();
                for (String s : ((String) v).split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
                rec.put(f, l);
            }
        }
    }

    private void set(Map<String, Object> rec, String spec, Req q) {
        for (String d : spec.split(",")) {
            String[] kv = d.split("=", 2);
            rec.put(kv[0], q.value(kv[1]));
        }
    }

    private boolean owns(Req q, Map<String, Object> rec) {
        Object owner = rec.get(q.route.opts.getOrDefault("owner", "user_id"));
        String who = q.route.opts.containsKey("env") ? q.agent : q.me;
        return owner == null || str(owner).equals(who) || q.route.opts.containsKey("anyone");
    }

    private Answer edit(Req q) {
        Route r = q.route;
        Map<String, Object> rec = byId(q);
        if (rec == null) return reply(q, 0, "数据不存在", "");
        if (!owns(q, rec)) return reply(q, 0, "无权操作", "");
        Kind k = kinds.get(r.kind);
        String only = r.opts.get("fields");
        for (Map.Entry<String, String> e : q.p.entrySet()) {
            if (e.getKey().equals(k.id) || e.getKey().equals("user_id")) continue;
            if (only != null && !Arrays.asList(only.split(",")).contains(e.getKey())) continue;
            rec.put(e.getKey(), e.getValue());
        }
        arrays(rec, r);
        if (r.opts.containsKey("set")) set(rec, r.opts.get("set"), q);
        return reply(q, 1, r.opts.getOrDefault("msg", "修改成功"), out(r.kind, rec, q, 0));
    }

    private Answer del(Req q) {
        Route r = q.route;
        Map<String, Object> rec = byId(q);
        if (rec == null) return reply(q, 0, "数据不存在", "");
        if (!owns(q, rec)) return reply(q, 0, "无权操作", "");
        data.get(r.kind).remove(rec);
        String parent = r.opts.get("parent");
        String inc = r.opts.get("inc");
        if (parent != null && inc != null) {
            String[] pk = parent.split("\\.");
            Map<String, Object> pr = find(pk[0], str(rec.get(pk[1])));
            if (pr != null) pr.put(inc, Math.max(0, num(pr.get(inc)) - 1));
        }
        return reply(q, 1, r.opts.getOrDefault("msg", "删除成功"), "");
    }

    /** bulk KIND filters set:f=v — every matching record of the user gets the fields (mark all read). */
    private Answer bulk(Req q) {
        for (Map<String, Object> rec : select(q.route.kind, q.route.filters, q)) set(rec, q.route.opts.get("set"), q);
        return reply(q, 1, q.route.opts.getOrDefault("msg", "操作成功"), "");
    }

    /** bump KIND count:field — one more share, forward or report of a record. */
    private Answer bump(Req q) {
        Map<String, Object> rec = byId(q);
        if (rec == null) return reply(q, 0, "数据不存在", "");
        String count = q.route.opts.get("count");
        rec.put(count, num(rec.get(count)) + 1);
        return reply(q, 1, q.route.opts.getOrDefault("msg", "操作成功"), rec.get(count));
    }

    /** toggle KIND rel:like count:likes — the user's mark is set or cleared and the count follows. */
    private Answer toggle(Req q) {
        Route r = q.route;
        String kind = r.kind;
        String typed = r.opts.get("types");
        if (typed != null) {
            // types:4=course,5=lesson — the kind comes from the type parameter
            kind = null;
            for (String t : typed.split(",")) {
                String[] kv = t.split("=");
                if (kv[0].equals(q.param("type"))) kind = kv[1];
            }
            if (kind == null) return reply(q, 0, "类型错误", "");
        }
        String idParam = r.opts.getOrDefault("id", kinds.get(kind).id);
        String id = q.param(idParam);
        Map<String, Object> rec = find(kind, id);
        if (rec == null) return reply(q, 0, "数据不存在", "");
        String rel = r.opts.get("rel");
        String key = rel + "|" + q.me + "|" + kind + "|" + id;
        boolean on = rels.add(key);
        if (!on) rels.remove(key);
        String count = r.opts.get("count");
        if (count != null) rec.put(count, Math.max(0, num(rec.get(count)) + (on ? 1 : -1)));
        String[] msg = r.opts.getOrDefault("msg", "操作成功,已取消").split(",");
        // plain:1 — the caller reads the data as a text: it gets the message
        if (r.opts.containsKey("plain")) return reply(q, 1, msg[on ? 0 : 1], msg[on ? 0 : 1]);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", on ? 1 : 0);
        d.put("info", msg[on ? 0 : 1]);
        d.put("add_point", 0);
        if (count != null) d.put(count, rec.get(count));
        return reply(q, 1, msg[on ? 0 : 1], d);
    }

    /**
     * rel KIND rel:friend dir:by|of — "of": the records of KIND the user marked (collects, follows);
     * "by": the users who marked one record (likers, fans).
     */
    private Answer relList(Req q) {
        Route r = q.route;
        String rel = r.opts.get("rel");
        String idParam = r.opts.get("id");
        String target = idParam == null ? q.me : q.param(idParam);
        String who = r.opts.containsKey("user") ? q.param(r.opts.get("user")) : q.me;
        if (who == null || who.isEmpty()) who = q.me;
        if (target == null || (r.opts.get("dir").equals("of") && who == null)) return reply(q, 10, "请先登录", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> keys = new ArrayList<>(rels);
        Collections.sort(keys);
        for (String key : keys) {
            String[] k = key.split("\\|");
            if (!k[0].equals(rel)) continue;
            Map<String, Object> rec = null;
            if (r.opts.get("dir").equals("of") && k[1].equals(who) && k[2].equals(r.kind)) rec = find(r.kind, k[3]);
            if (r.opts.get("dir").equals("by") && k[3].equals(target) && k[2].equals(r.opts.getOrDefault("on", "user"))) {
                rec = find("user", k[1]);
            }
            if (rec != null && matches(rec, r.filters, q)) rows.add(rec);
        }
        return page(q, r.opts.get("dir").equals("of") ? r.kind : "user", rows);
    }

    // ---------------------------------------------------------------- output

    Map<String, Object> find(String kind, String id) {
        if (id == null || id.isEmpty() || !kinds.containsKey(kind)) return null;
        String f = kinds.get(kind).id;
        for (Map<String, Object> rec : data.get(kind)) {
            if (str(rec.get(f)).equals(id)) return rec;
        }
        return null;
    }

    /** A copy for the answer: poster's name and avatar, the user's own marks, child lists; no password. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> out(String kind, Map<String, Object> rec, Req q, int depth) {
        Map<String, Object> o = new LinkedHashMap<>(rec);
        Kind k = kinds.get(kind);
        String id = str(rec.get(k.id));
        o.remove("Password");
        if (kind.equals("user")) {
            o.remove("user_passwd");
            int fans = 0;
            int follows = 0;
            for (String key : rels) {
                if (key.startsWith("friend|") && key.endsWith("|user|" + id)) fans++;
                if (key.startsWith("friend|" + id + "|user|")) follows++;
            }
            o.put("fans_num", fans);
            o.put("friend_num", follows);
            o.put("fensi_num", fans);
            o.put("guanzhu_num", follows);
            int likes = 0;
            for (String key : rels) {
                Map<String, Object> t = key.startsWith("like|") && key.contains("|twitter|") ? find("twitter", key.substring(key.lastIndexOf('|') + 1)) : null;
                if (t != null && str(t.get("user_id")).equals(id)) likes++;
            }
            o.put("likes_num", likes);
            // the points ranking reads a user's points as point
            o.put("point", rec.get("points"));
            o.put("is_friend", rels.contains("friend|" + q.me + "|user|" + id) ? 1 : 0);
        } else {
            if (k.join && rec.get("user_id") != null) {
                Map<String, Object> u = find("user", str(rec.get("user_id")));
                if (u != null) {
                    for (String f : new String[]{"name", "user_avatar", "user_level"}) o.put(f, u.get(f));
                    o.put("user_name", u.get("name"));
                }
            }
            o.put("is_like", rels.contains("like|" + q.me + "|" + kind + "|" + id) ? 1 : 0);
            o.put("is_collect", rels.contains("collect|" + q.me + "|" + kind + "|" + id) ? 1 : 0);
            o.put("is_buy", rels.contains("buy|" + q.me + "|" + kind + "|" + id) ? 1 : 0);
            if (rec.get("user_id") != null) {
                o.put("is_friend", rels.contains("friend|" + q.me + "|user|" + rec.get("user_id")) ? 1 : 0);
            }
            if (k.likers) {
                // likers: the users whose like mark the record carries
                List<Map<String, Object>> likers = new ArrayList<>();
                List<String> keys = new ArrayList<>(rels);
                Collections.sort(keys);
                for (String key : keys) {
                    Map<String, Object> u = key.startsWith("like|") && key.endsWith("|" + kind + "|" + id) ? find("user", key.split("\\|")[1]) : null;
                    if (u == null) continue;
                    Map<String, Object> l = new LinkedHashMap<>();
                    l.put("user_id", u.get("user_id"));
                    l.put("user_avatar", u.get("user_avatar"));
                    l.put("data_id", id);
                    likers.add(l);
                }
                o.put("like_list", likers);
            }
        }
        if (depth < 2) {
            for (String[] s : k.subs) o.put(s[0], children(s[1], s[2], id, q, depth + 1));
        }
        String with = q.route == null ? null : q.route.opts.get("with");
        if (with != null && depth == 0) {
            // with:quiz.quiz_id=question — fields of the record this one belongs to
            String[] w = with.split("[.=]");
            Map<String, Object> p = find(w[0], str(rec.get(w[1])));
            if (p != null) o.putIfAbsent(w[2], p.get(w[2]));
        }
        String flat = q.route == null ? null : q.route.opts.get("flat");
        if (flat != null && depth == 0) {
            for (String f : flat.split(",")) {
                if (o.get(f) instanceof List) o.put(f, String.join(",", (List<String>) o.get(f)));
            }
        }
        return o;
    }

    private List<Map<String, Object>> children(String kind, String fk, String id, Req q, int depth) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : select(kind, Collections.emptyList(), q)) {
            if (str(c.get(fk)).equals(id)) l.add(out(kind, c, q, depth));
        }
        return l;
    }

    /**
     * Fixed answers may hold live parts: "@list:KIND:f=v,f~v:N[:SORT]" (SORT: a field, highest first), "@first:KIND:f=v", "@count:KIND:f=v",
     * "@me:field" (the logged-in user's field), "@param:name"; values may be $param or $me.
     */
    @SuppressWarnings("unchecked")
    private Object resolve(Object v, Req q) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) m.put(e.getKey(), resolve(e.getValue(), q));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(resolve(o, q));
            return l;
        }
        if (!(v instanceof String) || !((String) v).startsWith("@")) return v;
        String[] t = ((String) v).substring(1).split(":", -1);
        if (t[0].equals("me")) {
            Map<String, Object> u = find("user", q.me);
            return u == null ? "" : u.get(t[1]);
        }
        if (t[0].equals("param")) return q.param(t[1]);
        if (t[0].equals("base")) return "http://127.0.0.1:" + Server.port() + "/" + t[1];
        List<String[]> filters = new ArrayList<>();
        if (t.length > 2 && !t[2].isEmpty()) {
            for (String f : t[2].split(",")) {
                int eq = f.replace('~', '=').indexOf('=');
                filters.add(new String[]{f.substring(0, eq), f.substring(eq, eq + 1), f.substring(eq + 1)});
            }
        }
        List<Map<String, Object>> rows = select(t[1], filters, q);
        if (t.length > 4) rows.sort((a, b) -> Long.compare(num(b.get(t[4])), num(a.get(t[4]))));
        if (t[0].equals("count")) return rows.size();
        if (t[0].equals("first")) return rows.isEmpty() ? null : out(t[1], rows.get(0), q, 1);
        int limit = t.length > 3 ? Integer.parseInt(t[3]) : Integer.MAX_VALUE;
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < rows.size() && i < limit; i++) l.add(out(t[1], rows.get(i), q, 1));
        return l;
    }

    // ---------------------------------------------------------------- account rules

    private Map<String, Object> userByLogin(String name) {
        for (Map<String, Object> u : data.get("user")) {
            if (!name.isEmpty() && (name.equals(str(u.get("user_name"))) || name.equals(str(u.get("user_mobile"))))) return u;
        }
        return null;
    }

    private Answer startSession(Req q, Map<String, Object> u, String info) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, str(u.get("user_id")));
        q.a.session = sid;
        q.me = str(u.get("user_id"));
        return reply(q, 1, info, out("user", u, q, 0));
    }

    private Answer login(Req q) {
        Map<String, Object> u = userByLogin(q.param("user_name"));
        if (u == null) return reply(q, 0, "用户不存在", "");
        if (!str(u.get("user_passwd")).equals(q.param("user_passwd"))) return reply(q, 0, "密码错误", "");
        return startSession(q, u, "登录成功");
    }

    /** WeChat cannot be reached: the code stands for the openid. A known openid logs in; a new one gets status 2. */
    private Answer wxLogin(Req q) {
        String openid = "wx" + q.param("code");
        for (Map<String, Object> u : data.get("user")) {
            if (openid.equals(str(u.get("wx_openid")))) return startSession(q, u, "登录成功");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 2);
        m.put("info", "请绑定手机号");
        m.put("openid", openid);
        m.put("nickname", "微信用户");
        m.put("datas", "");
        q.a.json = GSON.toJson(m);
        return q.a;
    }

    private Answer register(Req q) {
        String name = q.param("user_name").isEmpty() ? q.param("user_mobile") : q.param("user_name");
        if (name.isEmpty() || q.param("user_passwd").isEmpty()) return reply(q, 0, "请输入用户名和密码", "");
        if (userByLogin(name) != null) return reply(q, 0, "该用户已注册", "");
        if (!q.param("code").isEmpty() && !q.param("code").equals(codes.get(name))) return reply(q, 0, "验证码错误", "");
        Map<String, Object> u = new LinkedHashMap<>();
        for (Map.Entry<String, String> d : kinds.get("user").defs.entrySet()) u.put(d.getKey(), d.getValue());
        u.put("user_id", String.valueOf(++nextId));
        u.put("member_id", u.get("user_id"));
        u.put("user_name", name);
        u.put("user_mobile", name);
        u.put("user_passwd", q.param("user_passwd"));
        u.put("name", q.param("nickname").isEmpty() ? (q.param("name").isEmpty() ? name : q.param("name")) : q.param("nickname"));
        if (!q.param("openid").isEmpty()) u.put("wx_openid", q.param("openid"));
        u.put("addtime", now());
        data.get("user").add(u);
        return startSession(q, u, "注册成功");
    }

    private Answer sendCode(Req q) {
        String mobile = q.param("mobile").isEmpty() ? q.param("user_mobile") : q.param("mobile");
        if (!mobile.matches("1\\d{10}")) return reply(q, 0, "手机号格式错误", "");
        // The slide sent as captcha must end within 3 of the gap handed to this session; each picture serves one try.
        Integer gap = q.sid == null ? null : captchas.remove(q.sid);
        String slide = q.param("captcha");
        if (gap == null || !slide.matches("\\d{1,3}") || Math.abs(Integer.parseInt(slide) - gap) > 3) return reply(q, 0, "验证失败", "");
        codes.put(mobile, String.format("%06d", new Random().nextInt(1000000)));
        return reply(q, 1, "验证码已发送", "");
    }

    /** A captcha picture and where its gap lies, kept for the asking session (a new one when it has none). */
    private Answer captcha(Req q) {
        String sid = q.sid;
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            q.a.session = sid;
        }
        int gap = 20 + new Random().nextInt(61);
        captchas.put(sid, gap);
        Map<String, Object> m = new LinkedHashMap<>();
        try (java.io.InputStream in = Store.class.getClassLoader().getResourceAsStream("server/captcha.png")) {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) png.write(b);
            m.put("image", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        m.put("value", gap);
        return reply(q, 1, "获取成功", m);
    }

    /** The code the last sendmsg gave a mobile, as a text message would show it. */
    public String code(String mobile) {
        return codes.get(mobile);
    }

    private Answer resetPwd(Req q) {
        for (Map.Entry<String, String> c : codes.entrySet()) {
            if (c.getValue().equals(q.param("code"))) {
                Map<String, Object> u = userByLogin(c.getKey());
                if (u == null) return reply(q, 0, "用户不存在", "");
                if (q.param("newPw").isEmpty()) return reply(q, 0, "请输入新密码", "");
                u.put("user_passwd", q.param("newPw"));
                return reply(q, 1, "密码已重置", "");
            }
        }
        return reply(q, 0, "验证码错误", "");
    }

    private Answer userInfo(Req q) {
        String id = q.param("user_id").isEmpty() ? q.param("uid") : q.param("user_id");
        if (id.isEmpty()) id = q.me == null ? "" : q.me;
        Map<String, Object> u = find("user", id);
        if (u == null) return reply(q, id.isEmpty() ? 10 : 0, id.isEmpty() ? "请先登录" : "用户不存在", "");
        return reply(q, 1, "获取成功", out("user", u, q, 0));
    }

    private Answer setPwd(Req q) {
        Map<String, Object> u = find("user", q.me);
        if (!str(u.get("user_passwd")).equals(q.param("user_passwd"))) return reply(q, 0, "原密码错误", "");
        String np = q.param("newPasswd").isEmpty() ? q.param("pwd") : q.param("newPasswd");
        if (np.isEmpty()) return reply(q, 0, "请输入新密码", "");
        u.put("user_passwd", np);
        return reply(q, 1, "修改成功", "");
    }

    /** Saves the sent profile fields on the logged-in user (password and id excepted); map:a=b renames, a=b/c keeps both. */
    private Answer setInfo(Req q) {
        Map<String, Object> u = find("user", q.me);
        String verify = q.route.opts.get("verify");
        if (verify != null && !q.param("code").equals(codes.get(q.param(verify)))) return reply(q, 0, "验证码错误", "");
        Map<String, String> rename = new HashMap<>();
        if (q.route.opts.containsKey("map")) {
            for (String d : q.route.opts.get("map").split(",")) rename.put(d.split("=")[0], d.split("=")[1]);
        }
        for (Map.Entry<String, String> e : q.p.entrySet()) {
            String k = rename.getOrDefault(e.getKey(), e.getKey());
            if (k.equals("user_passwd") || k.equals("user_id") || k.equals("user_name")) continue;
            if (q.route.opts.containsKey("map") && !rename.containsKey(e.getKey())) continue;
            for (String name : k.split("/")) u.put(name, e.getValue());
        }
        if (q.route.opts.containsKey("set")) set(u, q.route.opts.get("set"), q);
        return reply(q, 1, q.route.opts.getOrDefault("msg", "保存成功"), "");
    }

    private Answer follow(Req q) {
        String target = q.param(q.route.opts.getOrDefault("id", "data_id"));
        if (find("user", target) == null) return reply(q, 0, "用户不存在", "");
        if (target.equals(q.me)) return reply(q, 0, "不能关注自己", "");
        String key = "friend|" + q.me + "|user|" + target;
        boolean on = rels.add(key);
        if (!on) rels.remove(key);
        return reply(q, 1, on ? "关注成功" : "取消关注", on ? 1 : 0);
    }

    private Answer upload(Req q) {
        if (q.files.isEmpty()) return reply(q, 0, "没有文件", "");
        Map<String, Object> m = new LinkedHashMap<>();
        String name = "upload/" + (++nextId) + "_" + q.files.get(0).replaceAll("[^\\w.]", "");
        m.put("url", name);
        m.put("img", name);
        m.put("path", name);
        return reply(q, 1, "上传成功", m);
    }

    // ---------------------------------------------------------------- home tab tasks

    /*
     * A plan (obj_id 1-4) runs task_day days from the day the user starts it; its tasks are kept per day.
     * The infos "task unopened", "mission accomplished" and "mission enabled" are the texts the home tab compares.
     * mode:all lists every day of a plan, mode:start starts it, mode:time keeps the user's time for a task type.
     */
    private Answer task(Req q) {
        String mode = q.route.opts.getOrDefault("mode", "day");
        String objId = q.param("obj_id");
        long today = java.time.LocalDate.now().toEpochDay();
        Map<String, Object> started = null;
        for (Map<String, Object> s : data.get("taskstart")) {
            if (!str(s.get("user_id")).equals(q.me) || !objId.isEmpty() && !str(s.get("obj_id")).equals(objId)) continue;
            // A seeded start of 0 or less counts days back from when the server started.
            if (num(s.get("start_day")) <= 0) s.put("start_day", today + num(s.get("start_day")));
            if (started == null || num(s.get("start_day")) >= num(started.get("start_day"))) started = s;
        }
        if (objId.isEmpty() && started != null) objId = str(started.get("obj_id"));
        Map<String, Object> plan = find("plan", objId);
        if (mode.equals("time")) {
            if (plan == null || q.param("type_id").isEmpty()) return reply(q, 0, "数据不存在", "");
            Map<String, Object> t = taskTime(q, objId, q.param("type_id"));
            if (t == null) {
                t = new LinkedHashMap<>();
                t.put("user_id", q.me);
                t.put("obj_id", objId);
                t.put("type_id", q.param("type_id"));
                data.get("tasktime").add(t);
            }
            t.put("settime", q.param("settime"));
            return reply(q, 1, "设置成功", "");
        }
        if (plan == null) return reply(q, 0, objId.isEmpty() ? "task unopened" : "数据不存在", "");
        int days = (int) num(plan.get("task_day"));
        int day = started == null ? 0 : (int) (today - num(started.get("start_day"))) + 1;
        if (mode.equals("start")) {
            if (started != null && day <= days) return reply(q, 0, "任务进行中", "");
            if (started == null) {
                started = new LinkedHashMap<>();
                started.put("user_id", q.me);
                started.put("obj_id", objId);
                data.get("taskstart").add(started);
            }
            started.put("start_day", today);
            return reply(q, 1, "mission enabled", "");
        }
        if (mode.equals("all")) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int d = 1; d <= days; d++) l.add(taskDay(plan, d, q));
            return reply(q, 1, "获取成功", l);
        }
        if (started == null) return reply(q, 0, "task unopened", "");
        if (day > days) return reply(q, 0, "mission accomplished", "");
        return reply(q, 1, "获取成功", taskDay(plan, day, q));
    }

    /** The time the user keeps for a task type of a plan, or null. */
    private Map<String, Object> taskTime(Req q, String objId, String typeId) {
        Map<String, Object> t = null;
        for (Map<String, Object> r : data.get("tasktime")) {
            if (str(r.get("user_id")).equals(q.me) && str(r.get("obj_id")).equals(objId)
                    && str(r.get("type_id")).equals(typeId)) t = r;
        }
        return t;
    }

    private Map<String, Object> taskDay(Map<String, Object> plan, int day, Req q) {
        String objId = str(plan.get("obj_id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("task_day", str(plan.get("task_day")));
        m.put("obj_id", objId);
        m.put("day", String.valueOf(day));
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> t : data.get("task")) {
            if (!str(t.get("obj_id")).equals(objId) || num(t.get("day")) != day) continue;
            Map<String, Object> o = new LinkedHashMap<>(t);
            Map<String, Object> time = taskTime(q, objId, str(t.get("type_id")));
            if (time != null) o.put("settime", time.get("settime"));
            // A task is checked in once the user posted to the feed for it.
            int daka = 0;
            for (Map<String, Object> tw : data.get("twitter")) {
                if (str(tw.get("user_id")).equals(q.me) && str(tw.get("task_id")).equals(str(t.get("task_id")))) daka = 1;
            }
            o.put("is_daka", daka);
            List<Map<String, Object>> content = new ArrayList<>();
            for (String id : str(t.get("data_ids")).split(",")) {
                Map<String, Object> rec = find(t.get("type").equals("food_book") ? "recipe" : "article", id);
                if (rec == null) continue;
                Map<String, Object> c = out(t.get("type").equals("food_book") ? "recipe" : "article", rec, q, 1);
                c.put("addtime", false);
                c.putIfAbsent("images", new ArrayList<>());
                content.add(c);
            }
            o.put("task_content", t.get("type").equals("food_book") ? content : content.isEmpty() ? null : content.get(0));
            tasks.add(o);
        }
        m.put("task", tasks);
        return m;
    }

    // ---------------------------------------------------------------- agent back office

    private Answer agentLogin(Req q) {
        if (q.param("password").isEmpty()) return reply(q, 0, "请输入密码", "");
        Map<String, Object> a = null;
        for (Map<String, Object> r : data.get("agent")) {
            String name = q.param("UserName");
            if (name.equals(str(r.get("UserName"))) || name.equals(str(r.get("Phone")))) a = r;
        }
        if (a == null || !q.param("password").equals(str(a.get("Password")))) return reply(q, 0, "登陆失败!帐号或密码错误", "");
        String sid = q.sid;
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            q.a.session = sid;
        }
        agentSessions.put(sid, str(a.get("Customer_ID")));
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("ManagerUserView", a.get("Name"));
        return reply(q, 1, "登录成功", items);
    }

    /** One scanned box (Barcode) goes into the shipment newCode; it must be a box the agent holds. */
    private Answer scan(Req q) {
        Map<String, Object> box = find("box", q.param("Barcode"));
        if (box == null) return reply(q, 0, "条码不存在", "");
        if (!str(box.get("Customer_ID")).equals(q.agent)) return reply(q, 0, "该条码不在您的库存中", "");
        if (!str(box.get("ShipCode")).isEmpty()) return reply(q, 0, "该条码已扫描", "");
        box.put("ShipCode", q.param("newCode"));
        // Once the shipment is made out to its consignee, each box scanned into it changes hands.
        for (Map<String, Object> sale : data.get("sale")) {
            if (str(sale.get("Code")).equals(q.param("newCode")) && str(sale.get("FromCustomer_ID")).equals(q.agent)) deliver(sale, box);
        }
        return reply(q, 1, "扫描成功", "");
    }

    /** The shipment newCode is made out to ToCustomer_ID: a sale is stored and the boxes scanned into it change hands. */
    private Answer ship(Req q) {
        Map<String, Object> to = find("agent", q.param("ToCustomer_ID"));
        Map<String, Object> from = find("agent", q.agent);
        if (to == null) return reply(q, 0, "收货人不存在", "");
        if (q.param("newCode").isEmpty()) return reply(q, 0, "缺少单号", "");
        Map<String, Object> sale = new LinkedHashMap<>();
        sale.put("ID", String.valueOf(++nextId));
        sale.put("Code", q.param("newCode"));
        sale.put("CreateTime", now());
        sale.put("WorkDate", sale.get("CreateTime"));
        for (String side : new String[]{"From", "to"}) {
            Map<String, Object> a = side.equals("From") ? from : to;
            sale.put(side + "Customer_ID", a.get("Customer_ID"));
            for (String f : new String[]{"Name", "Phone", "WeChat", "HeadUrl"}) sale.put(side + f, a.get(f));
        }
        sale.put("Qty", 0);
        sale.put("LBarcodeQty", 0);
        sale.put("SBarcodeQty", 0);
        sale.put("MBarcodeQty", 0);
        sale.put("SalesDetailModels", new ArrayList<Map<String, Object>>());
        for (Map<String, Object> box : data.get("box")) {
            if (str(box.get("ShipCode")).equals(q.param("newCode"))) deliver(sale, box);
        }
        data.get("sale").add(sale);
        return reply(q, 1, "发货成功", "");
    }

    /** The trace of parcel ship_id: the order's parcel row (kuaidi_list entry) holding it, with that parcel's own stops. */
    @SuppressWarnings("unchecked")
    private Answer trace(Req q) {
        String id = q.param("ship_id");
        Map<String, Object> parcel = null;
        for (Map<String, Object> order : data.get(q.route.kind)) {
            if (id.isEmpty() || !(order.get("kuaidi_list") instanceof List)) continue;
            for (Map<String, Object> row : (List<Map<String, Object>>) order.get("kuaidi_list")) {
                if (str(row.get("ship_id")).equals(id)) parcel = row;
            }
        }
        Map<String, Object> t = new LinkedHashMap<>();
        String number = parcel == null ? id : str(parcel.get("ship_number"));
        t.put("number", number);
        t.put("Success", parcel == null ? 0 : 1);
        t.put("ship_number", number);
        t.put("ship_name", parcel == null ? "" : str(parcel.get("ship_name")));
        t.put("code", parcel == null ? "" : str(parcel.get("ship_code")));
        Object stops = parcel == null ? null : parcel.get("stops");
        t.put("kuaidi_list", stops instanceof List ? new ArrayList<>((List<Object>) stops) : new ArrayList<>());
        return reply(q, 1, "获取成功", t);
    }

    /** The box goes to the sale's consignee and into its detail. */
    @SuppressWarnings("unchecked")
    private void deliver(Map<String, Object> sale, Map<String, Object> box) {
        box.put("ShipCode", "");
        box.put("Customer_ID", str(sale.get("toCustomer_ID")));
        Map<String, Object> d = new LinkedHashMap<>(box);
        d.remove("Customer_ID");
        d.remove("ShipCode");
        d.put("Code", box.get("Barcode"));
        ((List<Map<String, Object>>) sale.get("SalesDetailModels")).add(d);
        sale.put("Qty", num(sale.get("Qty")) + 1);
        sale.put("LBarcodeQty", num(sale.get("LBarcodeQty")) + 1);
    }

    /** A share link for a level below the agent's own. */
    private Answer share(Req q) {
        Map<String, Object> a = find("agent", q.agent);
        if (num(q.param("BrandLevel")) <= num(a.get("BrandLevel"))) return reply(q, 0, "只能邀请下级代理", "");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Id", String.valueOf(++nextId));
        s.put("Customer_ID", q.agent);
        s.put("Brand_ID", a.get("Brand_ID"));
        s.put("BrandLevel", q.param("BrandLevel"));
        s.put("Data", "share/" + s.get("Id"));
        s.put("OpenCount", 0);
        s.put("ApplyCount", 0);
        s.put("Second", 86400);
        s.put("Success", true);
        data.get("share").add(s);
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("Data", s.get("Data"));
        return reply(q, 1, "创建成功", items);
    }

    /** Opening a share link counts the visit and tells who invites to which level. */
    private Answer shareOpen(Req q) {
        Map<String, Object> s = null;
        for (Map<String, Object> r : data.get("share")) {
            if (str(r.get("Data")).equals(q.param("UrlData"))) s = r;
        }
        if (s == null) return reply(q, 0, "链接已失效", "");
        s.put("OpenCount", num(s.get("OpenCount")) + 1);
        Map<String, Object> a = find("agent", str(s.get("Customer_ID")));
        Map<String, Object> lv = find("level", str(s.get("BrandLevel")));
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("isSelf", str(s.get("Customer_ID")).equals(q.agent));
        items.put("Second", s.get("Second"));
        items.put("img", a.get("HeadUrl"));
        items.put("url", s.get("Data"));
        items.put("cid", s.get("Id"));
        items.put("Customer_ID", a.get("Customer_ID"));
        items.put("CreateCustomer_ID", a.get("Customer_ID"));
        items.put("CreateCustomerName", a.get("Name"));
        items.put("CreateAuthorizationCode", a.get("AuthorizationCode"));
        items.put("CardPath", a.get("CardPath"));
        items.put("BrandName", a.get("BrandName"));
        items.put("IsNewManager", q.agent == null);
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("BrandLevel", num(s.get("BrandLevel")));
        l.put("BrandLevelName", lv == null ? "" : lv.get("BrandLevelName"));
        l.put("Qty", s.get("ApplyCount"));
        items.put("BrandLevel", new ArrayList<>(Collections.singletonList(l)));
        return reply(q, 1, "获取成功", items);
    }

    /** The partner system's login answers {status, user_id} with status "1" for a match. */
    private Answer partnerLogin(Req q) {
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> p = find("partner", q.param("userName"));
        boolean ok = p != null && str(p.get("pwd")).equals(q.param("userPwd"));
        m.put("status", ok ? "1" : "0");
        m.put("user_id", ok ? p.get("user_id") : "");
        q.a.json = GSON.toJson(m);
        return q.a;
    }

    /** The partner system answers a bare array of the matching records. */
    private Answer raw(Req q) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : select(q.route.kind, q.route.filters, q)) {
            Map<String, Object> o = new LinkedHashMap<>(r);
            o.remove("pwd");
            l.add(o);
        }
        q.a.json = GSON.toJson(l);
        return q.a;
    }

    // ----------------------------------------------------------------

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    /** The time records are stamped with. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long num(Object o) {
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a user's mark is set ("like|user|kind|id", "friend|user|user|id", ...), for tests that check what was stored. */
    public boolean marked(String mark) {
        return rels.contains(mark);
    }

    /** All records of a kind, for tests that check what was stored. */
    public List<Map<String, Object>> all(String kind) {
        return data.get(kind);
    }
}
