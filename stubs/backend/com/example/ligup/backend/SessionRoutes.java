/*
 * Stand-in backend (see BackendServer): activity sessions (start), attendances, registrations, ticket
 * validation, participant registration with its payment page, the registration questions of each
 * activity and the answers kept with each registration, and the offline synchronization, over
 * seed-sessions.json and the activities of seed-activities.json.
 */
package com.example.ligup.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SessionRoutes {
  private static final String[] USER_FIELDS = {"id", "fullname", "photo", "email", "name", "f_lastname", "m_lastname", "gender",
      "identity_document_type_id", "country_id", "rut", "birth_date"};

  static void register(BackendServer backend) {
    backend.get("/rest/activities/{activityId}/sessions", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      List<JsonElement> sessions = new ArrayList<>();
      for (JsonElement item : backend.list("activity_sessions")) {
        JsonObject session = item.getAsJsonObject();
        if (!text(session, "activity_id").equals(req.pathParam(0))) continue;
        JsonObject shown = session.deepCopy();
        JsonObject numbers = new JsonObject();
        numbers.addProperty("attendances", present(backend, text(session, "id")));
        numbers.addProperty("total", registrations(backend, req.pathParam(0)).size());
        shown.add("attendances_numbers", numbers);
        sessions.add(shown);
      }
      return BackendServer.page("sessions", sessions, req, 10);
    });

    backend.put("/rest/activities/{activityId}/sessions/{sessionId}", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject session = session(backend, req.pathParam(0), req.pathParam(1));
      if (session == null) return BackendServer.error("The session does not exist");
      JsonObject body = req.json();
      for (String field : new String[]{"start_time", "start_longitude", "start_latitude"}) {
        if (body.has(field)) session.add(field, body.get(field));
      }
      return BackendServer.ok("session", done());
    });

    backend.get("/rest/activities/{activityId}/sessions/{sessionId}/attendances", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      if (session(backend, req.pathParam(0), req.pathParam(1)) == null) return BackendServer.error("The session does not exist");
      List<JsonElement> attendances = new ArrayList<>();
      for (JsonObject registration : registrations(backend, req.pathParam(0))) {
        JsonObject attendance = attendance(backend, req.pathParam(1), text(registration, "id"));
        JsonObject shown = new JsonObject();
        shown.addProperty("id", text(attendance, "id"));
        shown.add("attendance", attendance.get("attendance"));
        shown.add("registration", withUser(backend, registration));
        attendances.add(shown);
      }
      return BackendServer.page("attendances", attendances, req, 20);
    });

    backend.post("/rest/activities/{activityId}/sessions/{sessionId}/attendances", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject marks = req.json().has("attendances") ? req.json().getAsJsonObject("attendances") : new JsonObject();
      for (Map.Entry<String, JsonElement> mark : marks.entrySet()) {
        JsonObject attendance = backend.find("activity_attendances", "id", mark.getKey());
        if (attendance == null || !text(attendance, "activity_session_id").equals(req.pathParam(1))) {
          return BackendServer.error("The attendance " + mark.getKey() + " does not belong to this session");
        }
        attendance.addProperty("attendance", mark.getValue().getAsString().equals("true"));
      }
      return BackendServer.ok("attendances", done());
    });

    backend.get("/rest/activities/{activityId}/registrations/verify", req -> {
      JsonObject user = backend.find("users", "rut", req.param("rut", ""));
      JsonObject answer = new JsonObject();
      answer.add("user", user == null ? JsonNull.INSTANCE : visible(user));
      answer.add("questions", questions(backend, req.pathParam(0)));
      answer.add("message", JsonNull.INSTANCE);
      return BackendServer.ok("verify", answer);
    });

    backend.get("/rest/activities/{activityId}/registrations/{userId}/edit", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject user = backend.find("users", "id", req.pathParam(1));
      if (user == null) return BackendServer.error("The user does not exist");
      JsonObject answer = new JsonObject();
      answer.add("user", visible(user));
      JsonObject stored = new JsonObject();
      for (JsonObject registration : registrations(backend, req.pathParam(0))) {
        if (text(registration, "user_id").equals(req.pathParam(1)) && registration.has("answers")) stored = registration.getAsJsonObject("answers");
      }
      com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
      for (JsonElement item : questions(backend, req.pathParam(0))) {
        // Each question is served with this registration's stored answer as its value (a list's first element).
        JsonObject question = item.getAsJsonObject().deepCopy();
        JsonElement value = stored.get(text(question, "code"));
        if (value != null && value.isJsonArray()) value = value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0) : null;
        question.add("value", value);
        questions.add(question);
      }
      answer.add("questions", questions);
      answer.add("message", JsonNull.INSTANCE);
      return BackendServer.ok("edit", answer);
    });

    backend.post("/rest/activities/{activityId}/registrations/{userId}", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject user = backend.find("users", "id", req.pathParam(1));
      if (user == null) return BackendServer.error("The user does not exist");
      copyUserFields(req.json(), user);
      user.addProperty("fullname", (text(user, "name") + " " + text(user, "f_lastname") + " " + text(user, "m_lastname")).trim());
      for (JsonObject registration : registrations(backend, req.pathParam(0))) {
        if (text(registration, "user_id").equals(req.pathParam(1))) keepAnswers(backend, req.pathParam(0), req.json(), registration);
      }
      JsonObject answer = new JsonObject();
      answer.add("user", visible(user));
      answer.add("errors", JsonNull.INSTANCE);
      return BackendServer.ok("update", answer);
    });

    backend.get("/rest/activities/{activityId}/registrations", req -> {
      if (backend.userByToken(token(req)) == null) return BackendServer.status(401, "Unauthorized");
      List<JsonElement> shown = new ArrayList<>();
      for (JsonObject registration : registrations(backend, req.pathParam(0))) if (MetaformRoutes.matchesUserSearch(req, withUser(backend, registration))) shown.add(withUser(backend, registration));
      return BackendServer.page("registrations", shown, req, 10);
    });

    backend.post("/rest/activities/{activityId}/tickets/{ticketId}/validate", req -> {
      JsonObject ticket = ticket(backend, req.pathParam(0), req.pathParam(1));
      String rut = text(req.json(), "rut");
      JsonObject answer = new JsonObject();
      JsonObject user = backend.find("users", "rut", rut);
      if (ticket == null || rut.isEmpty() || (user != null && registered(backend, req.pathParam(0), text(user, "id")))) {
        JsonObject message = new JsonObject();
        com.google.gson.JsonArray reasons = new com.google.gson.JsonArray();
        reasons.add(ticket == null ? "The ticket does not exist" : rut.isEmpty() ? "The RUT is required" : "The participant is already registered");
        message.add(ticket == null ? "ticket" : "rut", reasons);
        answer.add("message", message);
        JsonObject header = BackendServer.ok("validate", answer);
        header.addProperty("error", "1");
        return header;
      }
      answer.add("ticket", ticket);
      answer.addProperty("isAnnualFeePaid", user != null && paidFee(backend, text(user, "id")) ? "1" : "0");
      answer.add("message", JsonNull.INSTANCE);
      return BackendServer.ok("validate", answer);
    });

    backend.post("/rest/activities/{activityId}/tickets/{ticketId}/participants", req -> {
      JsonObject ticket = ticket(backend, req.pathParam(0), req.pathParam(1));
      JsonObject body = req.json();
      if (ticket == null || text(body, "rut").isEmpty()) return BackendServer.error("The ticket or the participant is missing");
      JsonObject user = backend.find("users", "rut", text(body, "rut"));
      if (user == null) {
        user = new JsonObject();
        copyUserFields(body, user);
        user.addProperty("fullname", (text(body, "name") + " " + text(body, "f_lastname") + " " + text(body, "m_lastname")).trim());
        backend.insert("users", user);
      }
      boolean feePaid = paidFee(backend, text(user, "id"));
      double amount = number(ticket, "price") + (feePaid ? 0 : number(ticket, "annual_fee"));
      JsonObject registration = new JsonObject();
      registration.addProperty("activity_id", req.pathParam(0));
      registration.addProperty("ticket_id", req.pathParam(1));
      registration.addProperty("user_id", text(user, "id"));
      registration.addProperty("status", amount > 0 ? "pending_payment" : "registered");
      keepAnswers(backend, req.pathParam(0), body, registration);
      backend.insert("activity_registrations", registration);
      JsonObject answer = new JsonObject();
      answer.addProperty("code", "200");
      if (amount > 0) {
        JsonObject payment = new JsonObject();
        payment.addProperty("code", UUID.randomUUID().toString().replace("-", ""));
        payment.addProperty("registration_id", text(registration, "id"));
        payment.addProperty("amount", amount);
        payment.addProperty("status", "pending");
        backend.insert("activity_payments", payment);
        answer.addProperty("payment_order_code", text(payment, "code"));
      } else {
        answer.add("payment_order_code", JsonNull.INSTANCE);
      }
      answer.add("error", JsonNull.INSTANCE);
      return BackendServer.ok("participant", answer);
    });

    backend.get("/rest/payments/{code}/pay", req -> {
      JsonObject payment = backend.find("activity_payments", "code", req.pathParam(0));
      if (payment == null) payment = backend.find("payment_orders", "code", req.pathParam(0));
      if (payment == null) return html(404, "<p>Unknown payment order</p>");
      return html(200, "<h1>Payment</h1><p>Order " + req.pathParam(0) + ": $" + Math.round(number(payment, "amount"))
          + "</p><a id=\"pay\" href=\"" + req.baseUrl() + "/rest/payments/" + req.pathParam(0) + "/confirm\">Pay</a>");
    });

    // Paying marks the order paid and sends the browser to the finishing address the app watches for.
    backend.get("/rest/payments/{code}/confirm", req -> {
      JsonObject payment = backend.find("activity_payments", "code", req.pathParam(0));
      if (payment == null) payment = backend.find("payment_orders", "code", req.pathParam(0));
      if (payment == null) return html(404, "<p>Unknown payment order</p>");
      payment.addProperty("status", "paid");
      JsonObject registration = backend.find("activity_registrations", "id", text(payment, "registration_id"));
      if (registration != null) registration.addProperty("status", "registered");
      BackendServer.Answer answer = html(302, "");
      answer.headers.put("Location", req.baseUrl() + "/pago/finalizar");
      return answer;
    });

    backend.get("/pago/finalizar", req -> html(200, "<h1>Payment finished</h1>"));

    backend.post("/rest/synchronize", req -> {
      JsonObject user = backend.userByToken(token(req));
      if (user == null) return BackendServer.status(401, "Unauthorized");
      JsonObject body = req.json();
      com.google.gson.JsonArray synced = new com.google.gson.JsonArray();
      com.google.gson.JsonArray problems = new com.google.gson.JsonArray();
      for (Map.Entry<String, JsonElement> index : body.entrySet()) {
        for (Map.Entry<String, JsonElement> pending : index.getValue().getAsJsonObject().entrySet()) {
          String[] key = pending.getKey().split(":");
          JsonObject data = pending.getValue().getAsJsonObject();
          JsonObject upload = new JsonObject();
          upload.addProperty("user_id", text(user, "id"));
          upload.addProperty("key", pending.getKey());
          upload.add("data", data);
          backend.insert("activity_sync_uploads", upload);
          JsonObject session = key.length > 2 ? session(backend, key[1], key[2]) : null;
          if (index.getKey().equals("offlineSessionWithId") && session != null && data.has("attendances")) {
            for (Map.Entry<String, JsonElement> mark : data.getAsJsonObject("attendances").entrySet()) {
              JsonObject attendance = backend.find("activity_attendances", "id", mark.getKey());
              if (attendance != null) attendance.addProperty("attendance", mark.getValue().getAsString().equals("true"));
            }
          } else if (index.getKey().equals("offlineSessionStartedWithId") && session != null) {
            for (String field : new String[]{"start_time", "start_longitude", "start_latitude"}) {
              if (data.has(field)) session.add(field, data.get(field));
            }
          } else if (index.getKey().startsWith("offlineSessionWith")) {
            problems.add(pending.getKey() + " kept for review");
          }
          synced.add(pending.getKey());
        }
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("action", "synchronize");
      answer.addProperty("error", "0");
      answer.add("data", response(synced));
      answer.add("messages", response(problems));
      return answer;
    });
  }

  private static JsonObject response(com.google.gson.JsonArray message) {
    JsonObject response = new JsonObject();
    response.addProperty("code", "200");
    response.add("message", message);
    return response;
  }

  private static JsonObject done() {
    JsonObject response = new JsonObject();
    response.addProperty("code", "200");
    response.add("message", new JsonObject());
    return response;
  }

  // GETs send the token as a header (Retrofit puts @Path before @Query), the others as a query parameter.
  private static String token(Request req) {
    return req.header("api_token") != null ? req.header("api_token") : req.param("api_token", null);
  }

  private static BackendServer.Answer html(int status, String body) {
    String page = "<!DOCTYPE html><html><body>" + body + "</body></html>";
    return new BackendServer.Answer(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
  }

  private static JsonObject session(BackendServer backend, String activityId, String sessionId) {
    JsonObject session = backend.find("activity_sessions", "id", sessionId);
    return session != null && text(session, "activity_id").equals(activityId) ? session : null;
  }

  private static List<JsonObject> registrations(BackendServer backend, String activityId) {
    List<JsonObject> registrations = new ArrayList<>();
    for (JsonElement item : backend.list("activity_registrations")) {
      if (text(item.getAsJsonObject(), "activity_id").equals(activityId)) registrations.add(item.getAsJsonObject());
    }
    return registrations;
  }

  /** The registration questions of an activity, as the verify route serves them and the edit route fills them. */
  private static com.google.gson.JsonArray questions(BackendServer backend, String activityId) {
    com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
    for (JsonElement item : backend.list("activity_registration_questions")) {
      if (text(item.getAsJsonObject(), "activity_id").equals(activityId)) questions.add(item);
    }
    return questions;
  }

  /** Keeps on the registration the answers that a body sends for the activity's questions, by question code. */
  private static void keepAnswers(BackendServer backend, String activityId, JsonObject body, JsonObject registration) {
    JsonObject answers = registration.has("answers") ? registration.getAsJsonObject("answers") : new JsonObject();
    for (JsonElement question : questions(backend, activityId)) {
      String code = text(question.getAsJsonObject(), "code");
      if (body.has(code)) answers.add(code, body.get(code));
    }
    registration.add("answers", answers);
  }

  private static boolean registered(BackendServer backend, String activityId, String userId) {
    for (JsonObject registration : registrations(backend, activityId)) {
      if (text(registration, "user_id").equals(userId)) return true;
    }
    return false;
  }

  private static boolean paidFee(BackendServer backend, String userId) {
    for (JsonElement item : backend.list("activity_registrations")) {
      JsonObject registration = item.getAsJsonObject();
      if (text(registration, "user_id").equals(userId) && text(registration, "status").equals("registered")) return true;
    }
    return false;
  }

  /** The attendance of a registration at a session, made (absent) the first time it is asked for. */
  private static synchronized JsonObject attendance(BackendServer backend, String sessionId, String registrationId) {
    for (JsonElement item : backend.list("activity_attendances")) {
      JsonObject attendance = item.getAsJsonObject();
      if (text(attendance, "activity_session_id").equals(sessionId) && text(attendance, "activity_registration_id").equals(registrationId)) {
        return attendance;
      }
    }
    JsonObject attendance = new JsonObject();
    attendance.addProperty("activity_session_id", sessionId);
    attendance.addProperty("activity_registration_id", registrationId);
    attendance.addProperty("attendance", false);
    return backend.insert("activity_attendances", attendance);
  }

  private static int present(BackendServer backend, String sessionId) {
    int count = 0;
    for (JsonElement item : backend.list("activity_attendances")) {
      JsonObject attendance = item.getAsJsonObject();
      if (text(attendance, "activity_session_id").equals(sessionId) && attendance.get("attendance").getAsBoolean()) count++;
    }
    return count;
  }

  private static JsonObject ticket(BackendServer backend, String activityId, String ticketId) {
    JsonObject activity = backend.find("activities", "id", activityId);
    if (activity == null || !activity.has("tickets")) return null;
    for (JsonElement item : activity.getAsJsonArray("tickets")) {
      if (text(item.getAsJsonObject(), "id").equals(ticketId)) return item.getAsJsonObject();
    }
    return null;
  }

  private static JsonObject withUser(BackendServer backend, JsonObject registration) {
    JsonObject shown = new JsonObject();
    shown.addProperty("id", text(registration, "id"));
    JsonObject user = backend.find("users", "id", text(registration, "user_id"));
    shown.add("user", user == null ? JsonNull.INSTANCE : visible(user));
    return shown;
  }

  private static JsonObject visible(JsonObject user) {
    JsonObject shown = new JsonObject();
    for (String field : USER_FIELDS) if (user.has(field)) shown.add(field, user.get(field));
    return shown;
  }

  private static void copyUserFields(JsonObject from, JsonObject to) {
    for (String field : new String[]{"name", "f_lastname", "m_lastname", "gender", "email", "rut", "birth_date", "country_id",
        "identity_document_type_id"}) {
      if (from.has(field)) to.add(field, from.get(field).isJsonArray() && from.getAsJsonArray(field).size() == 1 ? from.getAsJsonArray(field).get(0) : from.get(field));
    }
  }

  private static double number(JsonObject item, String field) {
    return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsDouble() : 0;
  }

  private static String text(JsonObject item, String field) {
    return item != null && item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
  }
}
