/*
 * Stand-in backend (see BackendServer): sports complexes. Sport tags, complexes with free courts,
 * durations and free start times computed from each complex's opening hours and the stored
 * reservations, courts and their prices, the renter check against the stored users, renter
 * create/edit, and the reservation (time assignation) with its payment order.
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class ComplexRoutes {
  private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

  static void register(BackendServer backend) {
    backend.get("/rest/complexes/tags", req -> {
      JsonObject tags = new JsonObject();
      for (JsonElement tag : backend.list("complex_tags")) {
        tags.addProperty(text(tag.getAsJsonObject(), "id"), text(tag.getAsJsonObject(), "name"));
      }
      return BackendServer.ok("tags", tags);
    });

    backend.get("/rest/complexes", req -> {
      Search search = new Search(req);
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement element : backend.list("complexes")) {
        JsonObject complex = element.getAsJsonObject();
        JsonObject offers = new JsonObject();
        for (String start : freeStarts(backend, complex, search, null)) {
          if (offers.size() < 3) offers.addProperty(start, start);
        }
        if (offers.size() == 0) continue;
        JsonObject item = complex.deepCopy();
        item.remove("opening");
        item.add("offers", offers);
        items.add(item);
      }
      return BackendServer.page("complexes", items, req, 3);
    });

    backend.get("/rest/complexes/{complexId}/time-ranges", req -> {
      JsonObject complex = backend.find("complexes", "id", req.pathParam(0));
      if (complex == null) return BackendServer.status(404, "complex not found");
      Search search = new Search(req);
      List<Integer> ranges = new ArrayList<>();
      for (JsonObject facility : facilities(backend, complex, search.tagId)) {
        for (JsonElement range : facility.getAsJsonArray("ranges")) {
          if (!ranges.contains(range.getAsInt())) ranges.add(range.getAsInt());
        }
      }
      ranges.sort(null);
      JsonObject data = new JsonObject();
      for (int range : ranges) {
        if (!freeStarts(backend, complex, search, range).isEmpty()) data.addProperty(String.valueOf(range), label(range));
      }
      return BackendServer.ok("time_ranges", data);
    });

    backend.get("/rest/complexes/{complexId}/time-tags", req -> {
      JsonObject complex = backend.find("complexes", "id", req.pathParam(0));
      if (complex == null) return BackendServer.status(404, "complex not found");
      Search search = new Search(req);
      int range = req.intParam("time_range", 0);
      JsonObject data = new JsonObject();
      if (range > 0) {
        for (String start : freeStarts(backend, complex, search, range)) {
          String end = LocalTime.parse(start).plusMinutes(range).toString();
          JsonObject route = new JsonObject();
          route.addProperty("tag_id", search.tagId);
          route.addProperty("date", search.date.toString());
          route.addProperty("start_time", start);
          route.addProperty("end_time", end);
          route.addProperty("range", String.valueOf(range));
          JsonObject tag = new JsonObject();
          tag.add("real_route", route);
          tag.addProperty("range", String.valueOf(range));
          tag.addProperty("date", search.date.toString());
          tag.addProperty("start", start);
          tag.addProperty("end", end);
          data.add(start, tag);
        }
      }
      return BackendServer.ok("time_tags", data);
    });

    backend.get("/rest/complexes/{complexId}/facilities", req -> {
      JsonObject complex = backend.find("complexes", "id", req.pathParam(0));
      if (complex == null) return BackendServer.status(404, "complex not found");
      Search search = new Search(req);
      int range = req.intParam("range", 0);
      LocalTime start = LocalTime.parse(req.param("start_time", "00:00"));
      JsonArray list = new JsonArray();
      for (JsonObject facility : facilities(backend, complex, search.tagId)) {
        if (hasRange(facility, range) && isFree(backend, facility, search.date, start, start.plusMinutes(range))) {
          JsonObject item = facility.deepCopy();
          item.remove("prices");
          item.remove("ranges");
          list.add(item);
        }
      }
      JsonObject data = new JsonObject();
      data.add("facilities", list);
      return BackendServer.ok("facilities", data);
    });

    backend.get("/rest/complexes/{complexId}/facilities/{facilityId}/prices", req -> {
      JsonObject facility = backend.find("complex_facilities", "id", req.pathParam(1));
      if (facility == null || !text(facility, "complex_id").equals(req.pathParam(0))) return BackendServer.status(404, "facility not found");
      JsonObject prices = facility.getAsJsonObject("prices");
      String range = req.param("range", "");
      return BackendServer.ok("prices", prices.has(range) ? prices.get(range) : new JsonObject());
    });

    backend.get("/rest/complexes/users/check", req -> {
      String rut = normalRut(req.param("rut", ""));
      String birthdate = isoDate(req.param("birthdate", ""));
      JsonObject data = new JsonObject();
      JsonObject message = new JsonObject();
      if (rut.isEmpty()) message.addProperty("rut", "The identity number is required.");
      else if (birthdate == null) message.addProperty("birthdate", "The birth date is required.");
      JsonObject user = null;
      if (message.size() == 0) {
        user = findUser(backend, rut, req.param("identity_document_type_id", ""), req.param("country_id", ""));
        if (user != null && !birthdate.equals(isoDate(text(user, "birthdate")))) {
          message.addProperty("birthdate", "The birth date does not match the one registered for this identity number.");
          user = null;
        }
      }
      if (message.size() > 0) {
        data.addProperty("valid", "0");
        data.add("message", message);
      } else {
        data.addProperty("valid", "1");
        data.add("user", user == null ? null : publicUser(user));
        data.add("questions", backend.collection("complex_user_questions"));
      }
      return BackendServer.ok("user_check", data);
    });

    backend.post("/rest/complexes/users", req -> {
      JsonObject body = req.json();
      JsonObject errors = new JsonObject();
      for (String field : new String[] {"rut", "name", "f_lastname", "email"}) {
        if (text(body, field).trim().isEmpty()) errors.add(field, messages("The " + field.replace('_', ' ') + " is required."));
      }
      if (errors.size() == 0 && findUser(backend, normalRut(text(body, "rut")), text(body, "identity_document_type_id"), text(body, "country_id")) != null) {
        errors.add("rut", messages("A user with this identity number already exists."));
      }
      if (errors.size() > 0) return userError(errors);
      JsonObject user = new JsonObject();
      copyUser(body, user);
      user.addProperty("rut", normalRut(text(body, "rut")));
      return BackendServer.ok("user", publicUser(backend.insert("users", user)));
    });

    backend.post("/rest/complexes/users/{idUser}", req -> {
      JsonObject user = backend.find("users", "id", req.pathParam(0));
      if (user == null) return userError(error("id", "The user was not found."));
      synchronized (backend) {
        copyUser(req.json(), user);
      }
      return BackendServer.ok("user", publicUser(user));
    });

    backend.post("/rest/complexes/time-assignations", req -> reserve(backend, req.json()));
  }

  private static Object reserve(BackendServer backend, JsonObject body) {
    JsonObject facility = backend.find("complex_facilities", "id", text(body, "lease_entity_id"));
    if (facility == null) return reservationError(error("lease_entity_id", "The court was not found."));
    if (backend.find("users", "id", text(body, "renter_entity_id")) == null) return reservationError(error("renter_entity_id", "The renter was not found."));
    LocalDate date;
    LocalTime start;
    LocalTime end;
    try {
      date = LocalDate.parse(text(body, "date"));
      start = LocalTime.parse(text(body, "start_time"));
      end = LocalTime.parse(text(body, "end_time"));
    } catch (Exception e) {
      return reservationError(error("date", "The date and times are not valid."));
    }
    String range = text(body, "range");
    JsonObject prices = facility.getAsJsonObject("prices");
    boolean knownPrice = false;
    if (prices.has(range)) {
      for (java.util.Map.Entry<String, JsonElement> price : prices.getAsJsonObject(range).entrySet()) {
        knownPrice |= price.getValue().getAsString().equals(text(body, "price"));
      }
    }
    if (!knownPrice) return reservationError(error("price", "The price is not one of this court's prices."));
    boolean knownMethod = false;
    for (JsonElement method : facility.getAsJsonObject("payment_type").getAsJsonArray("methods")) {
      knownMethod |= text(method.getAsJsonObject(), "key").equals(text(body, "payment_method"));
    }
    if (!knownMethod) return reservationError(error("payment_method", "The payment method is not accepted."));
    JsonObject complex = backend.find("complexes", "id", text(facility, "complex_id"));
    JsonObject reservation;
    synchronized (backend) {
      if (!withinOpening(complex, start, end) || !isFree(backend, facility, date, start, end)) {
        return reservationError(error("start_time", "This time is already booked."));
      }
      reservation = body.deepCopy();
      reservation.addProperty("complex_id", text(facility, "complex_id"));
      reservation.addProperty("status", "reserved");
      backend.insert("complex_reservations", reservation);
    }
    JsonObject data = new JsonObject();
    data.addProperty("code", "200");
    boolean paid = Integer.parseInt(text(body, "price")) > 0;
    if (paid && !"reservation".equals(text(body, "payment_method"))) {
      JsonObject order = new JsonObject();
      order.addProperty("code", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
      order.addProperty("amount", text(body, "price"));
      order.addProperty("description", text(complex, "name") + " - " + text(facility, "name") + " " + date + " " + start);
      order.addProperty("entity_type", "ComplexTimeAssignation");
      order.addProperty("entity_id", text(reservation, "id"));
      order.addProperty("status", "pending");
      backend.insert("payment_orders", order);
      reservation.addProperty("status", "pending_payment");
      data.addProperty("payment_order_code", text(order, "code"));
    } else {
      data.add("payment_order_code", null);
    }
    data.add("error", null);
    return BackendServer.ok("time_assignation", data);
  }

  /** The query of a search: tag, date (dd/MM/yyyy or yyyy-MM-dd) and the time window. */
  private static class Search {
    final String tagId;
    final LocalDate date;
    final LocalTime from;
    final LocalTime to;

    Search(Request req) {
      tagId = req.param("tag_id", "");
      String iso = isoDate(req.param("date", ""));
      date = iso == null ? LocalDate.now() : LocalDate.parse(iso);
      from = LocalTime.parse(req.param("start_time", "00:00"));
      to = LocalTime.parse(req.param("end_time", "23:59"));
    }
  }

  /** Start times (HH:mm) with a free court of the tag: for one duration, or for any when range is null. */
  private static List<String> freeStarts(BackendServer backend, JsonObject complex, Search search, Integer range) {
    JsonObject opening = complex.getAsJsonObject("opening");
    LocalTime open = LocalTime.parse(text(opening, "start"));
    LocalTime close = LocalTime.parse(text(opening, "end"));
    int step = Integer.parseInt(text(complex, "timeslot_size"));
    List<String> starts = new ArrayList<>();
    List<JsonObject> courts = facilities(backend, complex, search.tagId);
    for (LocalTime start = open; !start.isAfter(close) && !start.isBefore(open); start = start.plusMinutes(step)) {
      if (start.isBefore(search.from)) continue;
      for (JsonObject facility : courts) {
        boolean free = false;
        for (JsonElement r : facility.getAsJsonArray("ranges")) {
          int minutes = r.getAsInt();
          if (range != null && minutes != range) continue;
          LocalTime end = start.plusMinutes(minutes);
          if (end.isBefore(start) || end.isAfter(close) || end.isAfter(search.to)) continue;
          free |= isFree(backend, facility, search.date, start, end);
        }
        if (free) {
          starts.add(start.toString());
          break;
        }
      }
    }
    return starts;
  }

  private static List<JsonObject> facilities(BackendServer backend, JsonObject complex, String tagId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement element : backend.list("complex_facilities")) {
      JsonObject facility = element.getAsJsonObject();
      if (text(facility, "complex_id").equals(text(complex, "id")) && text(facility, "tag_id").equals(tagId)) list.add(facility);
    }
    return list;
  }

  private static boolean hasRange(JsonObject facility, int range) {
    for (JsonElement r : facility.getAsJsonArray("ranges")) if (r.getAsInt() == range) return true;
    return false;
  }

  private static boolean withinOpening(JsonObject complex, LocalTime start, LocalTime end) {
    JsonObject opening = complex.getAsJsonObject("opening");
    return start.isBefore(end) && !start.isBefore(LocalTime.parse(text(opening, "start")))
        && !end.isAfter(LocalTime.parse(text(opening, "end")));
  }

  /** No stored reservation of the court on that day overlaps start..end. */
  private static boolean isFree(BackendServer backend, JsonObject facility, LocalDate date, LocalTime start, LocalTime end) {
    for (JsonElement element : backend.list("complex_reservations")) {
      JsonObject r = element.getAsJsonObject();
      if (!text(r, "lease_entity_id").equals(text(facility, "id")) || !text(r, "date").equals(date.toString())) continue;
      if (start.isBefore(LocalTime.parse(text(r, "end_time"))) && LocalTime.parse(text(r, "start_time")).isBefore(end)) return false;
    }
    return true;
  }

  private static String label(int minutes) {
    int hours = minutes / 60;
    int rest = minutes % 60;
    String text = hours > 0 ? hours + (hours == 1 ? " hour" : " hours") : "";
    if (rest > 0) text += (text.isEmpty() ? "" : " ") + rest + " minutes";
    return text;
  }

  private static JsonObject findUser(BackendServer backend, String rut, String typeId, String countryId) {
    for (JsonElement element : backend.list("users")) {
      JsonObject user = element.getAsJsonObject();
      if (normalRut(text(user, "rut")).equals(rut) && text(user, "identity_document_type_id").equals(typeId)
          && text(user, "country_id").equals(countryId)) return user;
    }
    return null;
  }

  private static void copyUser(JsonObject body, JsonObject user) {
    for (String field : new String[] {"rut", "identity_document_type_id", "country_id", "name", "f_lastname", "m_lastname", "email", "gender", "photoUrl"}) {
      if (body.has(field) && !body.get(field).isJsonNull()) user.addProperty(field, text(body, field));
    }
    String birthdate = isoDate(text(body, "birthdate"));
    if (birthdate != null) user.addProperty("birthdate", birthdate);
    user.addProperty("fullname", (text(user, "name") + " " + text(user, "f_lastname") + " " + text(user, "m_lastname")).trim());
  }

  /** A user as the app's UserEntry reads it, without password or api_token. */
  private static JsonObject publicUser(JsonObject user) {
    JsonObject copy = new JsonObject();
    for (String field : new String[] {"id", "fullname", "photo", "email", "name", "f_lastname", "m_lastname", "gender",
        "identity_document_type_id", "country_id", "rut", "customer_subdomain"}) {
      if (user.has(field)) copy.add(field, user.get(field));
    }
    return copy;
  }

  private static Object userError(JsonObject errors) {
    JsonObject data = new JsonObject();
    data.add("errors", errors);
    JsonObject answer = BackendServer.ok("user", data);
    answer.addProperty("error", "1");
    return answer;
  }

  private static Object reservationError(JsonObject errors) {
    JsonObject data = new JsonObject();
    data.addProperty("code", "422");
    data.add("payment_order_code", null);
    data.add("error", errors);
    JsonObject answer = BackendServer.ok("time_assignation", data);
    answer.addProperty("error", "1");
    return answer;
  }

  private static JsonObject error(String field, String message) {
    JsonObject errors = new JsonObject();
    errors.add(field, messages(message));
    return errors;
  }

  private static JsonArray messages(String message) {
    JsonArray list = new JsonArray();
    list.add(message);
    return list;
  }

  private static String normalRut(String rut) {
    return rut.replace(".", "").replace(" ", "").trim().toLowerCase();
  }

  /** A date in dd/MM/yyyy or yyyy-MM-dd as yyyy-MM-dd, or null. */
  private static String isoDate(String value) {
    try {
      return value.contains("/") ? LocalDate.parse(value, APP_DATE).toString() : LocalDate.parse(value).toString();
    } catch (Exception e) {
      return null;
    }
  }

  private static String text(JsonObject object, String field) {
    return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
  }
}
