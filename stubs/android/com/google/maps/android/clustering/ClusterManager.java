/* Stand-in for android-maps-utils' ClusterManager (its clustering needs the real Maps classes, not on these
 * machines): hands the items to the algorithm, the clusters for the camera's zoom to the renderer, and marker taps
 * to the cluster and cluster-item click listeners. */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collection;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

  public interface OnClusterClickListener<T extends ClusterItem> {
    boolean onClusterClick(Cluster<T> cluster);
  }

  public interface OnClusterItemClickListener<T extends ClusterItem> {
    boolean onClusterItemClick(T item);
  }

  private final GoogleMap map;
  /**
   * This starts as null, unlike the library's ClusterManager, which builds a default algorithm in
   * its constructor. Until setAlgorithm is called, addItems and clearItems throw
   * NullPointerException and cluster returns without drawing.
   */
  private Algorithm<T> algorithm;
  private DefaultClusterRenderer<T> renderer;
  private OnClusterClickListener<T> onClusterClickListener;
  private OnClusterItemClickListener<T> onClusterItemClickListener;
  private float clusteredZoom = -1f;

  public ClusterManager(Context context, GoogleMap map) {
    this.map = map;
    this.renderer = new DefaultClusterRenderer<>(context, map, this);
  }

  public Algorithm<T> getAlgorithm() {
    return algorithm;
  }

  public void setAlgorithm(Algorithm<T> algorithm) {
    if (this.algorithm != null) algorithm.addItems(this.algorithm.getItems());
    this.algorithm = algorithm;
    cluster();
  }

  public DefaultClusterRenderer<T> getRenderer() {
    return renderer;
  }

  public void setRenderer(DefaultClusterRenderer<T> renderer) {
    this.renderer.clearMarkers();
    this.renderer = renderer;
    cluster();
  }

  public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
    onClusterClickListener = listener;
  }

  public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
    onClusterItemClickListener = listener;
  }

  public void clearItems() {
    algorithm.clearItems();
  }

  public boolean addItems(Collection<T> items) {
    return algorithm.addItems(items);
  }

  /**
   * Clusters and redraws on the calling thread, where the library does this work in a background
   * task.
   */
  public void cluster() {
    if (algorithm == null) return;
    clusteredZoom = map.getCameraPosition().zoom;
    renderer.onClustersChanged(algorithm.getClusters(clusteredZoom));
  }

  @Override
  public void onCameraIdle() {
    if (map.getCameraPosition().zoom != clusteredZoom) cluster();
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    Cluster<T> cluster = renderer.getCluster(marker);
    if (cluster != null) return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    T item = renderer.getClusterItem(marker);
    return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
  }
}
