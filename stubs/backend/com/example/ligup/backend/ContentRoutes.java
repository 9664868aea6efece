/*
 * Stand-in backend (see BackendServer): news, albums and photos, videos, and the S3 stand-in that
 * stores uploaded photos.
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ContentRoutes {
  private static final Pattern HAS = Pattern.compile("(\\w+)((?:\\[\\w+=[^\\]]*\\])+)");
  private static final Pattern CONDITION = Pattern.compile("\\[(\\w+)=([^\\]]*)\\]");

  static void register(BackendServer backend) {
    backend.get("/rest/news", req -> BackendServer.page("news", filtered(backend, "content_news", req), req, 10));

    backend.get("/rest/{worldName}/{worldId}/albums/{entityType}", req -> albums(backend, req, null));
    backend.get("/rest/{worldName}/{worldId}/albums/{entityType}/{entityId}", req -> albums(backend, req, req.pathParam(3)));
    backend.post("/rest/{worldName}/{worldId}/albums/{entityType}/{entityId}", req -> {
      String name = text(req.json(), "name");
      if (name.trim().isEmpty()) return stored("422", "name", "The name is required.");
      JsonObject album = new JsonObject();
      album.addProperty("world_name", req.pathParam(0));
      album.addProperty("world_id", req.pathParam(1));
      album.addProperty("entity_type", req.pathParam(2));
      album.addProperty("entity_id", req.pathParam(3));
      album.addProperty("name", name.trim());
      album.addProperty("created_at", java.time.LocalDate.now().toString());
      backend.insert("content_albums", album);
      return stored("200", null, null);
    });

    backend.get("/rest/{worldName}/{worldId}/albums/{entityType}/photos/{albumId}", req -> {
      JsonObject album = backend.find("content_albums", "id", req.pathParam(3));
      if (album == null || !inWorld(album, req)) return BackendServer.status(404, "album not found");
      return BackendServer.page("photos", photos(backend, req.pathParam(3)), req, 12);
    });
    backend.post("/rest/{worldName}/{worldId}/albums/{entityType}/{entityId}/photos/{albumId}", req -> {
      JsonObject user = backend.userByToken(req.header("api_token"));
      if (user == null) return BackendServer.status(401, "unauthorized");
      JsonObject album = backend.find("content_albums", "id", req.pathParam(4));
      if (album == null || !inWorld(album, req)) return BackendServer.status(404, "album not found");
      String file = text(req.json(), "file");
      if (file.isEmpty()) return stored("422", "file", "The file is required.");
      JsonObject photo = new JsonObject();
      photo.addProperty("album_id", album.get("id").getAsString());
      photo.addProperty("file", file);
      photo.addProperty("user_id", user.get("id").getAsString());
      backend.insert("content_photos", photo);
      return stored("200", null, null);
    });

    backend.get("/rest/videos", req -> videos(backend, req, null, null));
    backend.get("/rest/videos/{entityType}", req -> videos(backend, req, req.pathParam(0), null));
    backend.get("/rest/videos/{entityType}/{entityId}", req -> videos(backend, req, req.pathParam(0), req.pathParam(1)));

    backend.put("/s3/{bucket}/**", req -> {
      // An aws-chunked body is unwrapped by reading only each chunk's size and dropping its
      // chunk-signature unchecked, whereas S3 verifies every chunk signature and rejects the
      // upload when one does not match.
      byte[] body = "STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(req.header("x-amz-content-sha256")) ? unchunk(req.body) : req.body;
      String md5 = hex(MessageDigest.getInstance("MD5").digest(body));
      JsonObject object = new JsonObject();
      object.addProperty("bucket", req.pathParam(0));
      object.addProperty("key", req.pathParam(1));
      object.addProperty("size", body.length);
      object.addProperty("md5", md5);
      object.addProperty("data", Base64.getEncoder().encodeToString(body));
      synchronized (backend) {
        JsonObject old = backend.find("content_s3_objects", "key", req.pathParam(1));
        if (old != null) backend.collection("content_s3_objects").remove(old);
        backend.collection("content_s3_objects").add(object);
      }
      BackendServer.Answer answer = new BackendServer.Answer(200, "application/xml", new byte[0]);
      answer.headers.put("ETag", "\"" + md5 + "\"");
      return answer;
    });
  }

  /** Items of a collection that pass the request's filters[] and has[] conditions. */
  private static List<JsonElement> filtered(BackendServer backend, String key, Request req) {
    List<JsonElement> items = new ArrayList<>();
    for (JsonElement e : backend.list(key)) {
      JsonObject item = e.getAsJsonObject();
      if (req.matchesFilters(item) && matchesHas(item, req.params("has[]"))) items.add(item);
    }
    return items;
  }

  /** has[]=relation[field=value][field=value]: the item's relation array holds a matching entry. */
  private static boolean matchesHas(JsonObject item, List<String> has) {
    for (String condition : has) {
      Matcher m = HAS.matcher(condition);
      if (!m.matches()) continue;
      JsonElement relation = item.get(m.group(1));
      boolean found = false;
      if (relation != null && relation.isJsonArray()) {
        for (JsonElement entry : relation.getAsJsonArray()) {
          boolean all = entry.isJsonObject();
          Matcher c = CONDITION.matcher(m.group(2));
          while (all && c.find()) all = text(entry.getAsJsonObject(), c.group(1)).equals(c.group(2));
          if (all) { found = true; break; }
        }
      }
      if (!found) return false;
    }
    return true;
  }

  private static boolean inWorld(JsonObject album, Request req) {
    return text(album, "world_name").equals(req.pathParam(0)) && text(album, "world_id").equals(req.pathParam(1))
        && text(album, "entity_type").equals(req.pathParam(2));
  }

  private static Object albums(BackendServer backend, Request req, String entityId) {
    List<JsonElement> items = new ArrayList<>();
    for (JsonElement e : backend.list("content_albums")) {
      JsonObject album = e.getAsJsonObject();
      if (!inWorld(album, req) || (entityId != null && !text(album, "entity_id").equals(entityId))) continue;
      List<JsonElement> photos = photos(backend, album.get("id").getAsString());
      JsonObject out = album.deepCopy();
      JsonArray covers = new JsonArray();
      for (JsonElement photo : photos.subList(0, Math.min(4, photos.size()))) covers.add(photo.getAsJsonObject().get("file"));
      out.addProperty("photos_count", String.valueOf(photos.size()));
      out.add("covers", covers);
      items.add(0, out);
    }
    return BackendServer.page("albums", items, req, 10);
  }

  /** An album's photos, newest first. */
  private static List<JsonElement> photos(BackendServer backend, String albumId) {
    List<JsonElement> items = new ArrayList<>();
    for (JsonElement e : backend.list("content_photos")) {
      if (text(e.getAsJsonObject(), "album_id").equals(albumId)) items.add(0, e);
    }
    return items;
  }

  private static Object videos(BackendServer backend, Request req, String entityType, String entityId) {
    List<JsonElement> items = new ArrayList<>();
    for (JsonElement e : filtered(backend, "content_videos", req)) {
      JsonObject video = e.getAsJsonObject();
      if (entityType != null && !text(video, "entity_type").equals(entityType)) continue;
      if (entityId != null && !text(video, "entity_id").equals(entityId)) continue;
      items.add(video);
    }
    return BackendServer.page("videos", items, req, 10);
  }

  /** The answer of a store: data {code, message: {field: [messages]}}. */
  private static JsonObject stored(String code, String field, String message) {
    JsonObject data = new JsonObject();
    data.addProperty("code", code);
    JsonObject messages = new JsonObject();
    if (field != null) {
      JsonArray list = new JsonArray();
      list.add(message);
      messages.add(field, list);
    }
    data.add("message", messages);
    JsonObject answer = BackendServer.ok("store", data);
    if (!"200".equals(code)) answer.addProperty("error", "1");
    return answer;
  }

  private static String text(JsonObject item, String field) {
    JsonElement value = item.get(field);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  /** The payload of an aws-chunked body: chunks "size-in-hex;chunk-signature=...\r\n data \r\n", ending with size 0. */
  private static byte[] unchunk(byte[] body) {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    int at = 0;
    while (at < body.length) {
      int lineEnd = at;
      while (body[lineEnd] != '\r') lineEnd++;
      String line = new String(body, at, lineEnd - at, java.nio.charset.StandardCharsets.US_ASCII);
      int size = Integer.parseInt(line.split(";")[0], 16);
      if (size == 0) break;
      out.write(body, lineEnd + 2, size);
      at = lineEnd + 2 + size + 2;
    }
    return out.toByteArray();
  }

  private static String hex(byte[] bytes) {
    StringBuilder out = new StringBuilder();
    for (byte b : bytes) out.append(String.format("%02x", b));
    return out.toString();
  }

}
