/*
 * Stand-in for the app's backend API (no real server can be had here). A small HTTP server on this
 * machine that serves the routes the app's Retrofit *ConnectionServices name, from the seed data in
 * seed/seed-*.json, answering in the GeneralHeaderEntry shape and storing what POSTs send.
 * Start: BackendServer.start(port) (0 = any free port), or `main` with the port as argument.
 */
package com.example.ligup.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
  public static final Gson GSON = new GsonBuilder().serializeNulls().create();

  /** A route's handler: returns the JSON to send (a whole answer, usually from ok/page). */
  public interface Handler {
    Object handle(Request request) throws Exception;
  }

  private static class Route {
    final String method;
    final Pattern pattern;
    final Handler handler;

    Route(String method, String path, Handler handler) {
      this.method = method;
      // "{name}" is one path segment; a trailing "/**" is the rest of the path.
      this.pattern = Pattern.compile("^" + path.replaceAll("\\{\\w+\\}", "([^/]+)").replace("/**", "/(.+)") + "/?$");
      this.handler = handler;
    }
  }

  /** The seed data, one file an area under stubs/backend/seed/ (seed-<area>.json). */
  private static final String[] SEED_FILES = {"general", "users", "content", "activities", "championships", "complexes", "sessions", "metaforms"};

  private final List<Route> routes = new ArrayList<>();
  private final HttpServer server;
  /** The data set: each top-level key of seed.json is a collection or an object. */
  public final JsonObject store;
  /** Values of the configuration that register-device returns, which a test may change. */
  public final Map<String, String> configuration = new LinkedHashMap<>();
  /** Every request received, as "METHOD path?query", for tests that check what was sent (read while requests arrive). */
  public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

  public BackendServer(int port) throws IOException {
    store = new JsonObject();
    for (String area : SEED_FILES) {
      InputStream seed = BackendServer.class.getResourceAsStream("/seed-" + area + ".json");
      if (seed == null) continue;
      JsonObject part = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
      for (Map.Entry<String, JsonElement> entry : part.entrySet()) store.add(entry.getKey(), entry.getValue());
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.setExecutor(Executors.newFixedThreadPool(4));
    server.createContext("/", this::serve);
    GeneralRoutes.register(this);
    // Each area's routes register here.
    SessionRoutes.register(this);
    UsersRoutes.register(this);
    ContentRoutes.register(this);
    MapRoutes.register(this);
    ChampionshipRoutes.register(this);
    ComplexRoutes.register(this);
    ActivityRoutes.register(this);
    MetaformRoutes.register(this);
  }

  public static BackendServer start(int port) throws IOException {
    BackendServer backend = new BackendServer(port);
    backend.server.start();
    return backend;
  }

  public void stop() {
    server.stop(0);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The address the app calls, with no trailing slash (as Constants.endpoint holds it). */
  public String url() {
    return "http://127.0.0.1:" + port();
  }

  public void get(String path, Handler handler) {
    routes.add(new Route("GET", path, handler));
  }

  public void post(String path, Handler handler) {
    routes.add(new Route("POST", path, handler));
  }

  public void put(String path, Handler handler) {
    routes.add(new Route("PUT", path, handler));
  }

  public void delete(String path, Handler handler) {
    routes.add(new Route("DELETE", path, handler));
  }

  private void serve(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getRawPath();
    String query = exchange.getRequestURI().getRawQuery();
    synchronized (log) {
      log.add(method + " " + path + (query == null ? "" : "?" + query));
    }
    byte[] body = exchange.getRequestBody().readAllBytes();
    int status = 404;
    byte[] out = "{\"action\":\"error\",\"error\":\"1\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
    String type = "application/json";
    for (Route route : routes) {
      Matcher matcher = route.pattern.matcher(path);
      if (!route.method.equals(method) || !matcher.matches()) continue;
      List<String> params = new ArrayList<>();
      for (int i = 1; i <= matcher.groupCount(); i++) params.add(decode(matcher.group(i)));
      Request request = new Request(this, method, path, params, parseQuery(query), exchange.getRequestHeaders(), body,
          exchange.getRequestHeaders().getFirst("Host"));
      try {
        Object result = route.handler.handle(request);
        if (result instanceof Answer) {
          Answer answer = (Answer) result;
          status = answer.status;
          out = answer.body;
          type = answer.type;
          answer.headers.forEach(exchange.getResponseHeaders()::set);
        } else {
          status = 200;
          out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
      } catch (Exception e) {
        status = 500;
        out = GSON.toJson(error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
      }
      break;
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
  }

  static String decode(String value) {
    return URLDecoder.decode(value, StandardCharsets.UTF_8);
  }

  /** Query parameters in order; a key may repeat (filters[]). */
  static Map<String, List<String>> parseQuery(String query) {
    Map<String, List<String>> params = new LinkedHashMap<>();
    if (query == null || query.isEmpty()) return params;
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      String key = decode(eq < 0 ? pair : pair.substring(0, eq));
      String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
      params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
    return params;
  }

  // ---- answers ------------------------------------------------------------------------------

  /** A raw answer: status, content type and bytes. */
  public static class Answer {
    final int status;
    final String type;
    final byte[] body;
    /** Extra response headers (such as ETag). */
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Answer(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }
  }

  /** The GeneralHeaderEntry shape around data: error "0", total/to/from as strings. */
  public static JsonObject ok(String action, JsonElement data) {
    JsonObject header = new JsonObject();
    header.addProperty("action", action);
    header.addProperty("error", "0");
    int size = data != null && data.isJsonArray() ? data.getAsJsonArray().size() : 1;
    header.addProperty("total", String.valueOf(size));
    header.addProperty("to", String.valueOf(size));
    header.addProperty("from", size == 0 ? "0" : "1");
    header.add("data", data);
    return header;
  }

  /** An answer with error "1", carrying a message (under data.message). */
  public static JsonObject error(String message) {
    JsonObject header = new JsonObject();
    header.addProperty("action", "error");
    header.addProperty("error", "1");
    JsonObject data = new JsonObject();
    data.addProperty("code", "400");
    data.addProperty("message", message);
    header.add("data", data);
    return header;
  }

  /** A status other than 200 with an error answer (401 for a bad api_token). */
  public static Answer status(int status, String message) {
    return new Answer(status, "application/json", GSON.toJson(error(message)).getBytes(StandardCharsets.UTF_8));
  }

  /** One page of items: page from the request's "page" (1 by default), perPage items a page. */
  public static JsonObject page(String action, List<JsonElement> items, Request request, int perPage) {
    int page = Math.max(1, request.intParam("page", 1));
    int from = Math.min(items.size(), (page - 1) * perPage);
    int to = Math.min(items.size(), from + perPage);
    JsonArray data = new JsonArray();
    for (JsonElement item : items.subList(from, to)) data.add(item);
    JsonObject header = ok(action, data);
    header.addProperty("total", String.valueOf(items.size()));
    header.addProperty("to", String.valueOf(to));
    header.addProperty("from", String.valueOf(items.isEmpty() ? 0 : from + 1));
    return header;
  }

  // ---- store ----------------------------------------------------------------------------------

  /** The collection named key (created empty when absent). */
  public synchronized JsonArray collection(String key) {
    if (!store.has(key)) store.add(key, new JsonArray());
    return store.getAsJsonArray(key);
  }

  /** The items of a collection as a list (a copy; change items through the collection). */
  public synchronized List<JsonElement> list(String key) {
    List<JsonElement> items = new ArrayList<>();
    collection(key).forEach(items::add);
    return items;
  }

  /** The item of a collection whose field has the value, or null. */
  public synchronized JsonObject find(String key, String field, String value) {
    for (JsonElement item : collection(key)) {
      JsonObject object = item.getAsJsonObject();
      if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value)) return object;
    }
    return null;
  }

  /** Adds an item to a collection, giving it the next numeric "id" when it has none. */
  public synchronized JsonObject insert(String key, JsonObject item) {
    if (!item.has("id")) {
      int max = 0;
      for (JsonElement e : collection(key)) {
        JsonObject o = e.getAsJsonObject();
        if (o.has("id")) {
          try {
            max = Math.max(max, Integer.parseInt(o.get("id").getAsString()));
          } catch (NumberFormatException ignored) {
            // ids that are not numbers take no part in the count
          }
        }
      }
      item.addProperty("id", String.valueOf(max + 1));
    }
    collection(key).add(item);
    return item;
  }

  /** The user whose api_token is given (header "Authorization: Bearer x", or the token itself), or null. */
  public JsonObject userByToken(String token) {
    if (token == null) return null;
    String value = token.startsWith("Bearer ") ? token.substring(7) : token;
    return find("users", "api_token", value);
  }

  public static void main(String[] args) throws Exception {
    BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    System.out.println("backend stand-in on " + backend.url());
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    in.transferTo(out);
    return out.toByteArray();
  }
}
