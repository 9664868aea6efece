/* Stand-in for Google Maps' GoogleMap (Play services is not on these machines): keeps the camera, the markers and
 * the listeners; camera moves end by calling the camera-idle listener. Nothing is drawn. getMarkers, clickMarker and
 * clickMap let a test read the markers and tap them as a user would. */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
  public static final int MAP_TYPE_NONE = 0;
  public static final int MAP_TYPE_NORMAL = 1;

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  public interface OnMyLocationButtonClickListener {
    boolean onMyLocationButtonClick();
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  private final View view;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
  private float minZoom = 2f;
  private int mapType = MAP_TYPE_NORMAL;
  private boolean myLocationEnabled;
  private String style;
  private Runnable animation;
  private CancelableCallback animationCallback;
  private OnCameraIdleListener onCameraIdleListener;
  private OnMarkerClickListener onMarkerClickListener;
  private OnMapClickListener onMapClickListener;
  private OnMyLocationButtonClickListener onMyLocationButtonClickListener;

  GoogleMap(View view) {
    this.view = view;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int type) {
    mapType = type;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  /** Applies the style when its JSON is an array of style rules; false (style unchanged) otherwise. */
  public boolean setMapStyle(MapStyleOptions options) {
    if (options == null) {
      style = null;
      return true;
    }
    try {
      new JSONArray(options.getJson());
      style = options.getJson();
      return true;
    } catch (JSONException e) {
      return false;
    }
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public void moveCamera(CameraUpdate update) {
    cancelAnimation();
    setCamera(update.applyTo(camera));
    handler.post(this::cameraIdle);
  }

  public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
    cancelAnimation();
    final CameraPosition end = update.applyTo(camera);
    animationCallback = callback;
    // Google Maps moves the camera step by step over the duration, but this stub keeps the old
    // camera until the delay ends and then jumps to the end position at once, calling the idle
    // listener and then onFinish.
    animation = () -> {
      animation = null;
      animationCallback = null;
      setCamera(end);
      cameraIdle();
      if (callback != null) callback.onFinish();
    };
    handler.postDelayed(animation, durationMs);
  }

  public void setMinZoomPreference(float zoom) {
    minZoom = zoom;
    if (camera.zoom < zoom) setCamera(camera);
  }

  public Projection getProjection() {
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
    int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
    return new Projection(camera, width / metrics.density, height / metrics.density);
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(markers, options);
    markers.add(marker);
    return marker;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    onMyLocationButtonClickListener = listener;
  }

  /** The markers on the map now (a copy). */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /** A tap on a marker: the marker-click listener decides; when it does not consume the tap the camera centres on it. */
  public void clickMarker(Marker marker) {
    if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
    // When the listener does not consume a marker tap, Google Maps centres the camera on the
    // marker and opens its info window; this stub only moves the camera.
    moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
  }

  /** A tap on the map outside any marker. */
  public void clickMap(LatLng point) {
    if (onMapClickListener != null) onMapClickListener.onMapClick(point);
  }

  private void setCamera(CameraPosition position) {
    camera = new CameraPosition(position.target, Math.max(minZoom, Math.min(21f, position.zoom)));
  }

  private void cameraIdle() {
    if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
  }

  private void cancelAnimation() {
    if (animation == null) return;
    handler.removeCallbacks(animation);
    CancelableCallback callback = animationCallback;
    animation = null;
    animationCallback = null;
    if (callback != null) callback.onCancel();
  }
}
