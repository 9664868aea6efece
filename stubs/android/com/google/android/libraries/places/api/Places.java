/* Stand-in for the Places SDK's Places (Google's Places service cannot be reached here): keeps the API key once set. */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static synchronized void initialize(Context context, String key) {
    if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be null or empty.");
    apiKey = key;
  }

  public static synchronized boolean isInitialized() {
    return apiKey != null;
  }
}
