/*
 * Answers the championship GET routes from the collections that BackendServer holds, reading them
 * through b.list and b.find and returning BackendServer.ok, page or a 404 status. Path parameter 0
 * is the championship, 1 the stage and 2 the day, game or table type. Most lists are narrowed by
 * where, which keeps an element only when its field, read by str as a string, equals the value, so
 * absent or JSON-null fields never match. Teams, players and games are returned as deep copies
 * joined with their collective, sport and team. Rankings are computed on each request from the
 * stored games whose status is "over".
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Championships: sports, events, calendars, positions, fixtures, delegations, teams, athletes. */
public class ChampionshipRoutes {
  static final int PER_PAGE = 10;
  static final String BASE = "/rest/championships/{c}";
  static final String STAGE = BASE + "/stages/{s}";

  static void register(BackendServer b) {
    b.get("/rest/championships", req -> BackendServer.page("championships", b.list("championships"), req, PER_PAGE));
    b.get(STAGE + "/sports", req -> BackendServer.ok("sports", arr(where(b.list("championship_sports"), "championship_id", req.pathParam(0)))));
    b.get(STAGE + "/events", req -> {
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement e : where(b.list("championship_events"), "championship_id", req.pathParam(0)))
        if (eq(e, "parent_stage_id", req.pathParam(1)) && req.matchesFilters(e.getAsJsonObject())) items.add(e);
      return BackendServer.page("events", items, req, PER_PAGE);
    });
    b.get(STAGE + "/days", req -> BackendServer.ok("days", arr(days(b, req.pathParam(1), "day"))));
    b.get(STAGE + "/journeys", req -> BackendServer.ok("journeys", arr(days(b, req.pathParam(1), "journey"))));
    b.get(STAGE + "/days/{d}/games", req -> {
      JsonArray out = new JsonArray();
      for (JsonElement g : where(b.list("championship_games"), "stage_id", req.pathParam(1)))
        if (eq(g, "day_id", req.pathParam(2))) out.add(game(b, g.getAsJsonObject(), false));
      return BackendServer.ok("games", out);
    });
    b.get(STAGE + "/games", req -> {
      String order = req.param("day_order", null);
      Map<String, JsonArray> groups = new LinkedHashMap<>();
      for (JsonElement g : where(b.list("championship_games"), "stage_id", req.pathParam(1))) {
        if (order != null && !eq(g, "day_order", order)) continue;
        groups.computeIfAbsent(str(g, "group"), k -> new JsonArray()).add(game(b, g.getAsJsonObject(), false));
      }
      JsonArray out = new JsonArray();
      groups.forEach((name, games) -> {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.add("games", games);
        out.add(group);
      });
      return BackendServer.ok("games", out);
    });
    b.get(STAGE + "/games/{g}", req -> {
      JsonObject g = b.find("championship_games", "id", req.pathParam(2));
      return g == null ? BackendServer.status(404, "game not found") : BackendServer.ok("game", game(b, g, true));
    });
    b.get(STAGE + "/games/{g}/statistics", req -> {
      JsonObject g = b.find("championship_games", "id", req.pathParam(2));
      return g == null ? BackendServer.status(404, "game not found") : BackendServer.ok("statistics", g.has("statistics") ? g.get("statistics") : new JsonArray());
    });
    b.get(STAGE + "/games/{g}/results", req -> {
      JsonObject g = b.find("championship_games", "id", req.pathParam(2));
      if (g == null) return BackendServer.status(404, "game not found");
      JsonObject results = g.has("results") ? g.getAsJsonObject("results") : new JsonObject();
      JsonObject data = new JsonObject();
      data.add("headers", results.has("headers") ? results.get("headers") : new JsonArray());
      JsonArray stats = new JsonArray();
      if (results.has("stats")) for (JsonElement r : results.getAsJsonArray("stats")) {
        JsonObject p = player(b, str(r, "player_id"));
        if (p == null) continue;
        p.add("stats", r.getAsJsonObject().get("stats"));
        stats.add(p);
      }
      data.add("stats", stats);
      return BackendServer.ok("results", data);
    });
    b.get(STAGE + "/positions/{t}", req -> BackendServer.ok("positions", positions(b, req.pathParam(1), req.pathParam(2))));
    b.get(STAGE + "/collectives", req -> {
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement e : where(b.list("championship_collectives"), "championship_id", req.pathParam(0)))
        if (req.matchesFilters(e.getAsJsonObject())) items.add(e);
      sortBy(items, "name");
      return BackendServer.page("collectives", items, req, PER_PAGE);
    });
    b.get(STAGE + "/collectives/{col}/sports", req -> {
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement s : where(b.list("championship_sports"), "championship_id", req.pathParam(0))) {
        boolean has = false;
        for (JsonElement t : where(b.list("championship_teams"), "collective_id", req.pathParam(2))) has |= eq(t, "sport_id", str(s, "id"));
        if (has && req.matchesFilters(s.getAsJsonObject())) items.add(s);
      }
      sortBy(items, "name");
      return BackendServer.page("sports", items, req, PER_PAGE);
    });
    b.get(STAGE + "/teams", req -> {
      String collective = req.param("collective_id", "");
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement t : where(b.list("championship_teams"), "championship_id", req.pathParam(0)))
        if ((collective.isEmpty() || eq(t, "collective_id", collective)) && req.matchesFilters(t.getAsJsonObject())) items.add(team(b, str(t, "id")));
      sortBy(items, "name");
      return BackendServer.page("teams", items, req, PER_PAGE);
    });
    b.get(STAGE + "/players", req -> {
      String name = req.param("name", "").toLowerCase();
      List<JsonElement> items = new ArrayList<>();
      for (JsonElement e : where(b.list("championship_players"), "championship_id", req.pathParam(0))) {
        JsonObject p = player(b, str(e, "id"));
        JsonObject t = p.has("team") && p.get("team").isJsonObject() ? p.getAsJsonObject("team") : new JsonObject();
        boolean ok = p.getAsJsonObject("user").get("fullname").getAsString().toLowerCase().contains(name);
        for (String f : req.params("filters[]")) {
          String[] parts = f.split(",", 3);
          if (parts.length < 3) continue;
          if (parts[0].equals("teams.id")) ok &= eq(t, "id", parts[2]);
          else if (parts[0].equals("teams.sport_id")) ok &= eq(t, "sport_id", parts[2]);
        }
        if (ok) items.add(p);
      }
      items.sort(Comparator.comparing(p -> p.getAsJsonObject().getAsJsonObject("user").get("fullname").getAsString()));
      return BackendServer.page("players", items, req, PER_PAGE);
    });
    b.get(BASE + "/players/{p}", req -> {
      JsonObject stored = b.find("championship_players", "id", req.pathParam(1));
      if (stored == null || !eq(stored, "championship_id", req.pathParam(0))) return BackendServer.status(404, "athlete not found");
      JsonObject data = new JsonObject();
      JsonArray user = new JsonArray();
      user.add(player(b, req.pathParam(1)));
      data.add("user", user);
      data.add("results", stored.has("results") ? stored.get("results") : new JsonArray());
      data.add("history", stored.has("history") ? stored.get("history") : new JsonArray());
      return BackendServer.ok("player", data);
    });
  }

  static List<JsonElement> days(BackendServer b, String stage, String kind) {
    List<JsonElement> out = new ArrayList<>();
    for (JsonElement d : where(b.list("championship_days"), "championship_stage_id", stage)) if (eq(d, "kind", kind)) out.add(d);
    return out;
  }

  /** A game as the app reads it: each side's entity, and its players when asked. */
  static JsonObject game(BackendServer b, JsonObject g, boolean withPlayers) {
    JsonObject out = g.deepCopy();
    out.remove("statistics");
    out.remove("results");
    JsonArray sides = new JsonArray();
    if (g.has("collectives")) for (JsonElement c : g.getAsJsonArray("collectives")) {
      JsonObject side = c.getAsJsonObject().deepCopy();
      JsonObject team = team(b, str(c, "team_id"));
      JsonObject entity = new JsonObject();
      entity.addProperty("fullname", team == null ? null : str(team, "fullname"));
      entity.addProperty("logo", team == null ? null : str(team, "collective_logo"));
      side.add("entity", entity);
      side.addProperty("fullname", entity.get("fullname").isJsonNull() ? null : entity.get("fullname").getAsString());
      JsonArray players = new JsonArray();
      if (withPlayers) for (JsonElement p : where(b.list("championship_players"), "team_id", str(c, "team_id"))) {
        JsonObject player = player(b, str(p, "id"));
        player.add("stats", p.getAsJsonObject().has("stats") ? p.getAsJsonObject().get("stats") : new JsonArray());
        players.add(player);
      }
      side.add("players", players);
      sides.add(side);
    }
    out.add("collectives", sides);
    return out;
  }

  /** Ranking from the games that are over: 3 points a win, 1 a draw; one group each, or one for all phases. */
  static JsonArray positions(BackendServer b, String stage, String type) {
    List<String> stages = new ArrayList<>();
    String consolidatedName = null;
    if (type.equals("rankingConsolidated")) {
      JsonObject parent = b.find("championship_events", "id", stage);
      if (parent != null && parent.has("children")) for (JsonElement c : parent.getAsJsonArray("children")) stages.add(str(c, "id"));
      consolidatedName = parent == null ? "" : str(parent, "fullname");
    } else stages.add(stage);
    Map<String, Map<String, Integer>> groups = new LinkedHashMap<>();
    for (JsonElement g : b.list("championship_games")) {
      if (!stages.contains(str(g, "stage_id")) || !eq(g, "status", "over")) continue;
      Map<String, Integer> table = groups.computeIfAbsent(consolidatedName != null ? consolidatedName : str(g, "group"), k -> new LinkedHashMap<>());
      int home = Integer.parseInt(str(g, "score_home")), foreign = Integer.parseInt(str(g, "score_foreign"));
      for (JsonElement c : g.getAsJsonObject().getAsJsonArray("collectives")) {
        boolean isHome = eq(c, "is_home", "1");
        int mine = isHome ? home : foreign, theirs = isHome ? foreign : home;
        table.merge(str(c, "team_id"), mine > theirs ? 3 : mine == theirs ? 1 : 0, Integer::sum);
      }
    }
    JsonArray out = new JsonArray();
    groups.forEach((name, table) -> {
      List<Map.Entry<String, Integer>> rows = new ArrayList<>(table.entrySet());
      rows.sort((x, y) -> y.getValue() - x.getValue());
      JsonArray collectives = new JsonArray();
      for (Map.Entry<String, Integer> row : rows) {
        JsonObject team = team(b, row.getKey());
        JsonObject entity = new JsonObject();
        entity.addProperty("fullname", team == null ? row.getKey() : str(team, "fullname"));
        entity.addProperty("logo", team == null ? null : str(team, "collective_logo"));
        JsonObject c = new JsonObject();
        c.add("entity", entity);
        c.addProperty("points", String.valueOf(row.getValue()));
        collectives.add(c);
      }
      JsonObject group = new JsonObject();
      group.addProperty("name", name);
      group.add("collectives", collectives);
      out.add(group);
    });
    return out;
  }

  static JsonObject team(BackendServer b, String id) {
    JsonObject t = b.find("championship_teams", "id", id);
    if (t == null) return null;
    JsonObject out = t.deepCopy();
    JsonObject collective = b.find("championship_collectives", "id", str(t, "collective_id"));
    if (collective != null) {
      out.add("collective", collective.deepCopy());
      out.addProperty("collective_name", str(collective, "name"));
      out.addProperty("collective_logo", str(collective, "logo"));
    }
    JsonObject sport = b.find("championship_sports", "id", str(t, "sport_id"));
    if (sport != null) out.add("sport", sport.deepCopy());
    return out;
  }

  static JsonObject player(BackendServer b, String id) {
    JsonObject p = b.find("championship_players", "id", id);
    if (p == null) return null;
    JsonObject out = new JsonObject();
    out.addProperty("id", str(p, "id"));
    out.add("user", p.get("user").deepCopy());
    JsonObject team = team(b, str(p, "team_id"));
    if (team != null) out.add("team", team);
    return out;
  }

  static List<JsonElement> where(List<JsonElement> items, String field, String value) {
    List<JsonElement> out = new ArrayList<>();
    for (JsonElement e : items) if (eq(e, field, value)) out.add(e);
    return out;
  }

  static void sortBy(List<JsonElement> items, String field) {
    items.sort(Comparator.comparing(e -> String.valueOf(str(e, field)).toLowerCase()));
  }

  static boolean eq(JsonElement e, String field, String value) {
    String v = str(e, field);
    return v != null && v.equals(value);
  }

  static String str(JsonElement e, String field) {
    JsonObject o = e.getAsJsonObject();
    return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
  }

  static JsonArray arr(List<JsonElement> items) {
    JsonArray out = new JsonArray();
    items.forEach(out::add);
    return out;
  }
}
