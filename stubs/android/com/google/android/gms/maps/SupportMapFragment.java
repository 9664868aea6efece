/* Stand-in for Google Maps' SupportMapFragment (Play services is not on these machines): an androidx Fragment
 * whose view holds a GoogleMap stand-in; getMapAsync hands that map to the callback once the view exists. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private GoogleMap map;

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout view = new FrameLayout(inflater.getContext());
    map = new GoogleMap(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (OnMapReadyCallback callback : waiting) ready(callback);
    waiting.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    map = null;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (map != null) ready(callback);
    else waiting.add(callback);
  }

  /** The map of this fragment's view (null before the view exists), for tests. */
  public GoogleMap getGoogleMap() {
    return map;
  }

  private void ready(OnMapReadyCallback callback) {
    handler.post(() -> {
      if (map != null) callback.onMapReady(map);
    });
  }
}
