/*
 * Stand-in backend (see BackendServer): device registration with the app's configuration, the
 * home sections, and the images under /imagecache (plain placeholder PNGs).
 */
package com.example.ligup.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

final class GeneralRoutes {
  private GeneralRoutes() {
  }

  static void register(BackendServer backend) {
    backend.post("/rest/mobile/devices", GeneralRoutes::registerDevice);
    backend.get("/rest/sections", request -> BackendServer.ok("sections.index", backend.collection("sections")));
    backend.get("/imagecache/.*", GeneralRoutes::image);
  }

  /**
   * Stores the device (one entry a device_id) and answers the configuration: the global one of the
   * seed, then base.url (this server's address), and what backend.configuration holds
   * ("app_disabled" -> disabled message, "update" -> forced_update / recommended_update).
   */
  private static Object registerDevice(Request request) {
    JsonObject body = request.json();
    if (!body.has("device_id") || !body.has("app_version")) return BackendServer.error("device_id and app_version are required");
    BackendServer backend = request.backend;
    JsonObject device = backend.find("devices", "device_id", body.get("device_id").getAsString());
    if (device == null) {
      backend.insert("devices", body);
    } else {
      device.add("app_version", body.get("app_version"));
    }
    JsonObject sync = new JsonObject();
    sync.add("global_configuration", backend.store.getAsJsonArray("global_configuration").deepCopy());
    JsonArray configuration = new JsonArray();
    configuration.add(setting("base.url", request.baseUrl()));
    String update = null;
    for (Map.Entry<String, String> entry : backend.configuration.entrySet()) {
      if (entry.getKey().equals("update")) update = entry.getValue();
      else configuration.add(setting(entry.getKey(), entry.getValue()));
    }
    sync.add("configuration", configuration);
    sync.addProperty("update", update);
    return BackendServer.ok("mobile.devices.store", sync);
  }

  private static JsonElement setting(String key, String value) {
    JsonObject item = new JsonObject();
    item.addProperty("key", key);
    item.addProperty("value", value);
    return item;
  }

  /** A solid PNG whose colour comes from the image's path, so that different images differ. */
  private static Object image(Request request) throws Exception {
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    Color color = new Color(Color.HSBtoRGB((request.path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
    for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return new BackendServer.Answer(200, "image/png", out.toByteArray());
  }
}
