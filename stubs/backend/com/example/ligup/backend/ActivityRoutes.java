/*
 * Stand-in backend (see BackendServer): activities (public list, "my activities", modules' lists,
 * detail), the filters of a placement, activity modules, messages and mobile-device follows.
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ActivityRoutes {
  private static final Pattern FILTER_KEY = Pattern.compile("filters\\[(\\w+)\\]");
  private static final int PER_PAGE = 5;

  static void register(BackendServer backend) {
    backend.get("/rest/activities", req -> BackendServer.page("activities.index", activities(backend, req, null, null), req, PER_PAGE));
    backend.get("/rest/activity-modules/{moduleId}/activities",
        req -> BackendServer.page("activities.index", activities(backend, req, req.pathParam(0), null), req, PER_PAGE));
    backend.get("/rest/users/activities", req -> {
      JsonObject user = backend.userByToken(req.param("api_token", null));
      if (user == null) return BackendServer.status(401, "unauthorized");
      return BackendServer.page("activities.index", activities(backend, req, null, text(user, "id")), req, PER_PAGE);
    });
    backend.get("/rest/activities/{activityId}", req -> {
      JsonObject activity = backend.find("activities", "id", req.pathParam(0));
      if (activity == null) return BackendServer.status(404, "activity not found");
      return BackendServer.ok("activities.show", withFollow(backend, activity));
    });

    backend.get("/rest/filters", req -> {
      String placement = req.param("placement", "");
      JsonArray data = new JsonArray();
      for (JsonElement e : backend.list("activity_filters")) {
        JsonObject filter = e.getAsJsonObject().deepCopy();
        if (!placement.equals(text(filter.getAsJsonObject("placement"), "key"))) continue;
        for (JsonElement o : filter.getAsJsonObject("filter").getAsJsonArray("options")) {
          JsonObject option = o.getAsJsonObject();
          int count = 0;
          for (JsonElement a : backend.list("activities")) {
            if (matches(a.getAsJsonObject(), filter, text(option, "option_value"))) count++;
          }
          option.addProperty("counter", String.valueOf(count));
        }
        data.add(filter);
      }
      return BackendServer.ok("filters.index", data);
    });

    backend.get("/rest/activity-modules", req -> BackendServer.page("activity_modules.index", backend.list("activity_modules"), req, 10));

    backend.post("/rest/mobile-device-follows", req -> {
      JsonObject body = req.json();
      if (text(body, "entity_id").isEmpty() || text(body, "device_id").isEmpty()) return BackendServer.status(422, "entity_id and device_id are required");
      JsonObject follow = new JsonObject();
      for (String field : new String[] {"entity_type", "entity_id", "customer_id", "device_id"}) follow.addProperty(field, text(body, field));
      return BackendServer.ok("mobile_device_follows.store", backend.insert("mobile_device_follows", follow));
    });
    backend.delete("/rest/mobile-device-follows/{followerId}", req -> {
      JsonObject follow = backend.find("mobile_device_follows", "id", req.pathParam(0));
      if (follow == null) return BackendServer.status(404, "follow not found");
      synchronized (backend) {
        backend.collection("mobile_device_follows").remove(follow);
      }
      JsonObject data = new JsonObject();
      data.addProperty("code", "200");
      data.add("message", new JsonArray());
      return BackendServer.ok("mobile_device_follows.destroy", data);
    });

    backend.post("/rest/messages/search", req -> {
      JsonObject body = req.json();
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement e : backend.list("activity_messages")) {
        for (JsonElement c : e.getAsJsonObject().getAsJsonArray("message_contexts")) {
          JsonObject context = c.getAsJsonObject();
          if (text(context, "entity_type").equals(text(body, "entity_type")) && text(context, "entity_id").equals(text(body, "entity_id"))) {
            items.add(e);
            break;
          }
        }
      }
      for (String sort : req.params("sort[]")) {
        String[] parts = sort.split(",");
        Comparator<JsonElement> order = Comparator.comparing(e -> text(e.getAsJsonObject(), parts[0]));
        items.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? order.reversed() : order);
      }
      return BackendServer.page("messages.index", items, req, 10);
    });
    backend.post("/rest/messages", req -> {
      JsonObject user = backend.userByToken(req.param("api_token", null));
      if (user == null) return BackendServer.status(401, "unauthorized");
      JsonObject body = req.json();
      if (text(body, "content").trim().isEmpty()) return BackendServer.status(422, "content is required");
      JsonObject message = new JsonObject();
      message.addProperty("title", text(body, "title"));
      message.addProperty("content", text(body, "content"));
      message.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
      message.addProperty("sender_entity_id", text(user, "id"));
      message.add("message_contexts", body.has("message_contexts") ? body.get("message_contexts") : new JsonArray());
      backend.insert("activity_messages", message);
      JsonObject data = new JsonObject();
      data.addProperty("code", "200");
      return BackendServer.ok("messages.store", data);
    });
  }

  /** The activities of a module or of a staff user (when given) that pass the request's filters. */
  private static List<JsonElement> activities(BackendServer backend, Request req, String moduleId, String staffUserId) {
    List<JsonElement> items = new ArrayList<>();
    for (JsonElement e : backend.list("activities")) {
      JsonObject activity = e.getAsJsonObject();
      if (moduleId != null && !moduleId.equals(text(activity, "module_id"))) continue;
      if (staffUserId != null && !contains(activity.getAsJsonArray("staff_user_ids"), staffUserId)) continue;
      if (!req.matchesFilters(activity) || !passes(backend, req, activity)) continue;
      items.add(withFollow(backend, activity));
    }
    return items;
  }

  /** Each "filters[<id>]=value" is checked with the field and operator of the stored filter of that id. */
  private static boolean passes(BackendServer backend, Request req, JsonObject activity) {
    for (Map.Entry<String, List<String>> param : req.query.entrySet()) {
      Matcher matcher = FILTER_KEY.matcher(param.getKey());
      if (!matcher.matches()) continue;
      JsonObject filter = null;
      for (JsonElement f : backend.list("activity_filters")) {
        if (matcher.group(1).equals(text(f.getAsJsonObject().getAsJsonObject("filter"), "id"))) filter = f.getAsJsonObject();
      }
      if (filter == null) continue;
      for (String value : param.getValue()) {
        if (!matches(activity, filter, value)) return false;
      }
    }
    return true;
  }

  private static boolean matches(JsonObject activity, JsonObject filter, String value) {
    if (value == null || value.isEmpty()) return true;
    String field = text(activity, text(filter, "field"));
    return "like".equals(text(filter, "operator")) ? field.toLowerCase().contains(value.toLowerCase()) : field.equals(value);
  }

  /** A copy of the activity whose favorite_id is the stored follow of it, if any. */
  private static JsonObject withFollow(BackendServer backend, JsonObject activity) {
    JsonObject copy = activity.deepCopy();
    copy.add("favorite_id", null);
    for (JsonElement f : backend.list("mobile_device_follows")) {
      JsonObject follow = f.getAsJsonObject();
      if ("Activity".equals(text(follow, "entity_type")) && text(activity, "id").equals(text(follow, "entity_id"))) {
        copy.addProperty("favorite_id", text(follow, "id"));
      }
    }
    return copy;
  }

  private static boolean contains(JsonArray array, String value) {
    if (array == null) return false;
    for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
    return false;
  }

  private static String text(JsonObject object, String field) {
    return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
  }
}
