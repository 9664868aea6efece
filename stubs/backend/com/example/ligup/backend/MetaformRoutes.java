/*
 * Stand-in backend (see BackendServer): evaluation forms (metaforms) of an entity - supervisions of
 * an activity, evaluations of a registration - their templates, creating one and saving its answers,
 * over seed-metaforms.json; and the name/RUT search that the registrations list applies.
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MetaformRoutes {
  static void register(BackendServer backend) {
    backend.get("/rest/metaforms/{entityName}/{entityType}/forms", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject list = new JsonObject();
      list.add("evaluationForms", forms(backend, req, true));
      return BackendServer.ok("forms", list);
    });

    backend.get("/rest/metaforms/{entityName}/{entityType}/{entityId}/forms", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      return BackendServer.ok("forms", forms(backend, req, false));
    });

    backend.get("/rest/metaforms/{entityName}/{entityType}/{entityId}/evaluations", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      List<JsonElement> shown = new ArrayList<>();
      for (JsonElement item : backend.list("metaform_evaluations")) {
        JsonObject evaluation = item.getAsJsonObject();
        if (!text(evaluation, "entity_name").equals(req.pathParam(0)) || !text(evaluation, "entity_type").equals(req.pathParam(1))
            || !text(evaluation, "entity_id").equals(req.pathParam(2))) continue;
        JsonObject row = new JsonObject();
        row.addProperty("id", text(evaluation, "id"));
        row.add("published", evaluation.get("published"));
        row.addProperty("fecha_evaluacion", text(evaluation, "fecha_evaluacion"));
        JsonObject user = backend.find("users", "id", text(evaluation, "user_id"));
        JsonObject shownUser = new JsonObject();
        if (user != null) for (String field : new String[]{"id", "fullname", "photo", "rut"}) shownUser.add(field, user.get(field));
        row.add("user", user == null ? JsonNull.INSTANCE : shownUser);
        shown.add(row);
      }
      Collections.reverse(shown);
      return BackendServer.page("evaluations", shown, req, 10);
    });

    backend.post("/rest/metaforms/{entityName}/{entityType}/{entityId}/evaluations", req -> {
      JsonObject user = backend.userByToken(req.header("Authorization"));
      if (user == null) return BackendServer.status(401, "Unauthorized");
      JsonObject body = req.json();
      JsonObject form = backend.find("metaform_forms", "id", text(body, "evaluationForm"));
      if (form == null || !text(form, "entity_name").equals(req.pathParam(0))) return BackendServer.error("The form does not exist");
      if (form.get("location").getAsBoolean() && (text(body, "latitude").isEmpty() || text(body, "longitude").isEmpty())) {
        return BackendServer.error("The form needs a location");
      }
      JsonObject evaluation = new JsonObject();
      evaluation.addProperty("entity_name", req.pathParam(0));
      evaluation.addProperty("entity_type", req.pathParam(1));
      evaluation.addProperty("entity_id", req.pathParam(2));
      evaluation.addProperty("evaluation_form_id", text(form, "id"));
      evaluation.addProperty("published", false);
      evaluation.addProperty("fecha_evaluacion", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
      evaluation.addProperty("user_id", text(user, "id"));
      evaluation.addProperty("latitude", text(body, "latitude"));
      evaluation.addProperty("longitude", text(body, "longitude"));
      evaluation.add("answers", new JsonObject());
      backend.insert("metaform_evaluations", evaluation);
      JsonObject answer = new JsonObject();
      answer.addProperty("code", "200");
      answer.addProperty("entity_evaluation_id", text(evaluation, "id"));
      return BackendServer.ok("create", answer);
    });

    backend.get("/rest/metaforms/{entityName}/{entityType}/evaluations/{evaluationId}", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject evaluation = evaluation(backend, req);
      if (evaluation == null) return BackendServer.error("The evaluation does not exist");
      JsonObject form = backend.find("metaform_forms", "id", text(evaluation, "evaluation_form_id")).deepCopy();
      JsonObject answers = evaluation.getAsJsonObject("answers");
      for (JsonElement page : form.getAsJsonObject("metaform").getAsJsonArray("pages")) {
        for (JsonElement item : page.getAsJsonObject().getAsJsonArray("questions")) {
          JsonObject question = item.getAsJsonObject();
          JsonElement given = answers.get(text(question, "id"));
          if (given == null) continue;
          JsonObject answer = new JsonObject();
          answer.addProperty("id", text(evaluation, "id") + "-" + text(question, "id"));
          if (given.isJsonArray()) {
            JsonArray options = new JsonArray();
            for (JsonElement id : given.getAsJsonArray()) {
              JsonObject option = new JsonObject();
              option.add("id", id);
              options.add(option);
            }
            answer.add("options", options);
          } else {
            answer.add("value", given);
          }
          question.add("answer", answer);
        }
      }
      form.addProperty("published", evaluation.get("published").getAsBoolean());
      return BackendServer.ok("evaluation", form);
    });

    backend.post("/rest/metaforms/{entityName}/{entityType}/evaluations/{evaluationId}", req -> {
      if (backend.userByToken(req.header("Authorization")) == null) return BackendServer.status(401, "Unauthorized");
      JsonObject evaluation = evaluation(backend, req);
      if (evaluation == null) return BackendServer.error("The evaluation does not exist");
      if (evaluation.get("published").getAsBoolean()) return BackendServer.error("The evaluation is already published");
      JsonObject body = req.json();
      // Only the questions sent change; the others keep their earlier answers.
      if (body.has("questions")) {
        for (String questionId : body.getAsJsonObject("questions").keySet()) {
          evaluation.getAsJsonObject("answers").add(questionId, body.getAsJsonObject("questions").get(questionId));
        }
      }
      evaluation.addProperty("published", "1".equals(text(body, "published")) || "true".equals(text(body, "published")));
      JsonObject answer = new JsonObject();
      answer.addProperty("code", "200");
      answer.add("message", new JsonObject());
      return BackendServer.ok("save", answer);
    });
  }

  /**
   * The registrations search: each "filters[]" is "users.a|users.b,like,text" and passes when one of
   * the row's user fields holds the text (case-free).
   */
  public static boolean matchesUserSearch(Request req, JsonObject row) {
    JsonObject user = row.has("user") && row.get("user").isJsonObject() ? row.getAsJsonObject("user") : new JsonObject();
    for (String filter : req.params("filters[]")) {
      String[] parts = filter.split(",", 3);
      if (parts.length < 3 || !parts[1].equalsIgnoreCase("like") || parts[2].isEmpty()) continue;
      boolean found = false;
      for (String field : parts[0].split("\\|")) {
        String name = field.substring(field.lastIndexOf('.') + 1);
        if (text(user, name).toLowerCase().contains(parts[2].toLowerCase())) found = true;
      }
      if (!found) return false;
    }
    return true;
  }

  private static JsonArray forms(BackendServer backend, Request req, boolean withPages) {
    JsonArray forms = new JsonArray();
    for (JsonElement item : backend.list("metaform_forms")) {
      JsonObject form = item.getAsJsonObject();
      if (!text(form, "entity_name").equals(req.pathParam(0)) || !text(form, "entity_type").equals(req.pathParam(1))
          || !text(form, "entity_key").equals(req.param("entity_key", ""))) continue;
      JsonObject shown = new JsonObject();
      for (String field : new String[]{"id", "name", "location"}) shown.add(field, form.get(field));
      if (withPages) shown.add("metaform", form.get("metaform"));
      forms.add(shown);
    }
    return forms;
  }

  private static JsonObject evaluation(BackendServer backend, Request req) {
    JsonObject evaluation = backend.find("metaform_evaluations", "id", req.pathParam(2));
    return evaluation != null && text(evaluation, "entity_name").equals(req.pathParam(0)) ? evaluation : null;
  }

  private static String text(JsonObject object, String field) {
    return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
  }
}
