/* Stand-in for the Places SDK's AutocompleteSupportFragment (Google's Places service cannot be reached here): a
 * search icon and a text field; the search key looks the text up with the platform Geocoder (in the country set)
 * and hands the place found to the listener. selectPlace is a chosen suggestion (a test may call it). */
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;
import java.util.Locale;

public class AutocompleteSupportFragment extends Fragment {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private PlaceSelectionListener listener;
  private List<Place.Field> placeFields;
  private String country;
  private EditText input;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout view = new LinearLayout(inflater.getContext());
    view.setOrientation(LinearLayout.HORIZONTAL);
    ImageView icon = new ImageView(inflater.getContext());
    icon.setImageResource(android.R.drawable.ic_menu_search);
    view.addView(icon);
    input = new EditText(inflater.getContext());
    input.setId(getResources().getIdentifier("places_autocomplete_search_input", "id", inflater.getContext().getPackageName()));
    input.setHint("Search");
    input.setSingleLine(true);
    input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    input.setOnEditorActionListener((v, actionId, event) -> {
      search(v.getText().toString());
      return true;
    });
    view.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    return view;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setPlaceFields(List<Place.Field> placeFields) {
    this.placeFields = placeFields;
  }

  public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
    this.listener = listener;
  }

  public void selectPlace(Place place) {
    if (input != null) input.setText(place.getName());
    if (listener != null) listener.onPlaceSelected(place);
  }

  private void search(String text) {
    Geocoder geocoder = new Geocoder(requireContext(), country != null ? new Locale("", country) : Locale.getDefault());
    new Thread(() -> {
      Place place = null;
      try {
        List<Address> found = geocoder.getFromLocationName(text, 5);
        for (Address address : found == null ? List.<Address>of() : found) {
          if (country != null && !country.equalsIgnoreCase(address.getCountryCode())) continue;
          LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
          // The id is the coordinates joined as "lat,lng", not a Places place ID. Of the requested
          // fields only LAT_LNG is honoured: id and name are set whatever setPlaceFields asked
          // for, where the SDK fills only the fields requested.
          place = Place.builder().setId(latLng.latitude + "," + latLng.longitude)
              .setName(address.getFeatureName() != null ? address.getFeatureName() : text)
              .setLatLng(placeFields == null || placeFields.contains(Place.Field.LAT_LNG) ? latLng : null).build();
          break;
        }
      } catch (Exception e) {
        place = null;
      }
      Place result = place;
      handler.post(() -> {
        if (result != null) selectPlace(result);
        else if (listener != null) listener.onError(new Status(9011, "No place found for " + text));
      });
    }).start();
  }
}
