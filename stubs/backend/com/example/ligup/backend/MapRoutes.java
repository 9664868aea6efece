/*
 * Stand-in backend (see BackendServer): the activities of a map type (activities, businesses, places) near a
 * point; the app opens each as an activity.
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class MapRoutes {
  private static final Set<String> TYPES = Set.of("activities", "businesses", "places");
  private static final double EARTH_RADIUS_KM = 6371.0;

  static void register(BackendServer backend) {
    // latitude, longitude: the point; distance: the largest distance from it, in km.
    backend.get("/rest/maps/{location}", req -> {
      String type = req.pathParam(0);
      if (!TYPES.contains(type)) return BackendServer.status(404, "Unknown map type " + type);
      double latitude;
      double longitude;
      double distance;
      try {
        latitude = Double.parseDouble(req.param("latitude", ""));
        longitude = Double.parseDouble(req.param("longitude", ""));
        distance = Double.parseDouble(req.param("distance", ""));
      } catch (NumberFormatException e) {
        return BackendServer.status(422, "latitude, longitude and distance are required numbers");
      }
      List<JsonObject> near = new ArrayList<>();
      for (JsonElement element : backend.list("activities")) {
        JsonObject item = element.getAsJsonObject();
        if (!item.has("map_type") || !type.equals(item.get("map_type").getAsString())) continue;
        double km = distanceKm(latitude, longitude, item.get("latitude").getAsDouble(), item.get("longitude").getAsDouble());
        if (km > distance) continue;
        JsonObject answer = new JsonObject();
        for (String field : new String[] {"id", "name", "map_icon", "latitude", "longitude"}) answer.add(field, item.get(field));
        answer.addProperty("distance", km);
        near.add(answer);
      }
      near.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
      JsonArray data = new JsonArray();
      near.forEach(data::add);
      return BackendServer.ok("map_items", data);
    });
  }

  /** Great-circle distance (haversine). */
  static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
  }
}
