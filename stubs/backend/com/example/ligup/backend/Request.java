/*
 * Stand-in backend (see BackendServer): one request as a route handler sees it.
 */
package com.example.ligup.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Request {
  public final BackendServer backend;
  public final String method;
  public final String path;
  /** The values of the route's {name} segments, in order. */
  public final List<String> pathParams;
  public final Map<String, List<String>> query;
  public final Headers headers;
  public final byte[] body;
  public final String host;

  Request(BackendServer backend, String method, String path, List<String> pathParams, Map<String, List<String>> query,
      Headers headers, byte[] body, String host) {
    this.backend = backend;
    this.method = method;
    this.path = path;
    this.pathParams = pathParams;
    this.query = query;
    this.headers = headers;
    this.body = body;
    this.host = host;
  }

  public String pathParam(int index) {
    return pathParams.get(index);
  }

  /** The first value of a query parameter, or def. */
  public String param(String name, String def) {
    List<String> values = query.get(name);
    return values == null || values.isEmpty() ? def : values.get(0);
  }

  public List<String> params(String name) {
    List<String> values = query.get(name);
    return values == null ? Collections.emptyList() : values;
  }

  public int intParam(String name, int def) {
    try {
      return Integer.parseInt(param(name, String.valueOf(def)));
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public String header(String name) {
    return headers.getFirst(name);
  }

  public String text() {
    return new String(body, StandardCharsets.UTF_8);
  }

  /** The body as a JSON object (an empty one when there is no body). */
  public JsonObject json() {
    String text = text().trim();
    if (text.isEmpty()) return new JsonObject();
    JsonElement element = JsonParser.parseString(text);
    return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
  }

  /** The address this request came to, such as http://127.0.0.1:8090 (what base.url answers). */
  public String baseUrl() {
    return "http://" + (host != null ? host : "127.0.0.1:" + backend.port());
  }

  /**
   * The "filters[]" parameters, each "field,operator,value" (the app's form), checked against an
   * item: "=" compares as text, "like" as a case-free substring. An item lacking the field fails.
   */
  public boolean matchesFilters(JsonObject item) {
    for (String filter : params("filters[]")) {
      String[] parts = filter.split(",", 3);
      if (parts.length < 3) continue;
      String field = parts[0].contains(".") ? parts[0].substring(parts[0].lastIndexOf('.') + 1) : parts[0];
      if (!item.has(field) || item.get(field).isJsonNull()) return false;
      String value = item.get(field).isJsonPrimitive() ? item.get(field).getAsString() : item.get(field).toString();
      String wanted = parts[2].replace("%", "");
      if (parts[1].equalsIgnoreCase("like")) {
        if (!value.toLowerCase().contains(wanted.toLowerCase())) return false;
      } else if (!value.equals(wanted)) {
        return false;
      }
    }
    return true;
  }
}
