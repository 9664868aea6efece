/*
 * Stand-in backend (see BackendServer): sign-in, password recovery, customers, terms of service,
 * registration configuration, participant look-ups and profile edits, over seed-users.json.
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UsersRoutes {
  private static final String[] PROFILE_FIELDS = {"name", "f_lastname", "m_lastname", "gender", "email", "rut", "birthdate",
      "country_id", "identity_document_type_id"};

  static void register(BackendServer backend) {
    backend.post("/rest/login", req -> {
      JsonObject body = req.json();
      JsonObject user = backend.find("users", "username", text(body, "username"));
      if (user == null || !text(user, "password").equals(text(body, "password"))) {
        return BackendServer.error("Wrong username or password");
      }
      return BackendServer.ok("login", visible(user));
    });

    backend.post("/rest/password/recover", req -> {
      String username = text(req.json(), "rut");
      JsonObject user = backend.find("users", "username", username);
      if (user == null) user = backend.find("users", "rut", username);
      if (user == null) return BackendServer.error("The user does not exist");
      JsonObject recovery = new JsonObject();
      recovery.addProperty("user_id", text(user, "id"));
      recovery.addProperty("email", text(user, "email"));
      backend.insert("password_recoveries", recovery);
      JsonObject answer = new JsonObject();
      answer.addProperty("code", "200");
      answer.addProperty("message", "An email was sent to " + text(user, "email"));
      return BackendServer.ok("recover", answer);
    });

    backend.get("/rest/users/customers", req -> {
      String username = req.param("username", "");
      JsonArray customers = new JsonArray();
      for (JsonElement item : backend.list("customers")) {
        JsonObject customer = item.getAsJsonObject();
        for (JsonElement name : customer.getAsJsonArray("usernames")) {
          if (name.getAsString().equals(username)) customers.add(withUrl(customer, req));
        }
      }
      return BackendServer.ok("customers", customers);
    });

    backend.get("/rest/customers", req -> {
      List<JsonElement> customers = new ArrayList<>();
      for (JsonElement item : backend.list("customers")) {
        if (req.matchesFilters(item.getAsJsonObject())) customers.add(withUrl(item.getAsJsonObject(), req));
      }
      return BackendServer.page("customers", customers, req, 10);
    });

    backend.get("/rest/termsOfServices", req -> BackendServer.ok("termsOfServices", backend.store.get("terms_of_services")));

    backend.post("/rest/termsOfServices/accept", req -> {
      JsonObject user = backend.userByToken(req.header("Authorization"));
      if (user == null) return BackendServer.status(401, "Unauthorized");
      JsonObject accepted = new JsonObject();
      accepted.addProperty("user_id", text(user, "id"));
      backend.insert("terms_accepted", accepted);
      return BackendServer.ok("termsOfServices", new com.google.gson.JsonPrimitive("accepted"));
    });

    backend.get("/rest/registrationConfiguration", req ->
        BackendServer.ok("registrationConfiguration", backend.store.get("registration_configuration")));

    backend.post("/rest/participants/byRut", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject user = backend.find("users", "rut", text(req.json(), "rut"));
      return user == null ? BackendServer.error("The participant does not exist") : BackendServer.ok("participant", visible(user));
    });

    backend.post("/rest/participants/byName", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      String search = text(req.json(), "search").toLowerCase(Locale.ROOT);
      JsonArray users = new JsonArray();
      for (JsonElement item : backend.list("users")) {
        JsonObject user = item.getAsJsonObject();
        if (!search.isEmpty() && text(user, "fullname").toLowerCase(Locale.ROOT).contains(search)) users.add(visible(user));
      }
      return BackendServer.ok("participants", users);
    });

    backend.put("/rest/users/{userId}/profile", req -> {
      JsonObject caller = backend.userByToken(req.header("Authorization"));
      if (caller == null) return BackendServer.status(401, "Unauthorized");
      JsonObject user = backend.find("users", "id", req.pathParam(0));
      if (user == null) return BackendServer.error("The user does not exist");
      if (!user.equals(caller) && !caller.get("is_admin").getAsBoolean()) return BackendServer.status(401, "Unauthorized");
      JsonObject body = req.json();
      synchronized (backend) {
        for (String field : PROFILE_FIELDS) {
          if (body.has(field) && !text(body, field).isEmpty()) user.addProperty(field, text(body, field));
        }
        if (body.has("photoUrl")) user.addProperty("photo", text(body, "photoUrl"));
        user.addProperty("fullname", (text(user, "name") + " " + text(user, "f_lastname") + " " + text(user, "m_lastname")).trim());
      }
      JsonObject edit = new JsonObject();
      edit.addProperty("user_id", text(user, "id"));
      edit.add("body", body);
      backend.insert("profile_edits", edit);
      return BackendServer.ok("profile", visible(user));
    });
  }

  /** The user as the API shows it: all but the password. */
  static JsonObject visible(JsonObject user) {
    JsonObject copy = user.deepCopy();
    copy.remove("password");
    return copy;
  }

  private static JsonObject withUrl(JsonObject customer, Request req) {
    JsonObject copy = customer.deepCopy();
    copy.remove("usernames");
    copy.addProperty("mainUrl", req.baseUrl());
    return copy;
  }

  static String text(JsonObject object, String field) {
    JsonElement value = object.get(field);
    if (value != null && value.isJsonArray() && value.getAsJsonArray().size() == 1) value = value.getAsJsonArray().get(0);
    if (value == null || value.isJsonNull()) return "";
    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
  }
}
