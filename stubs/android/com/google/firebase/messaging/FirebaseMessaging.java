/*
 * Stand-in for Firebase Cloud Messaging (it needs Google Play services and Google's servers, which no
 * machine here has): hands out a token for this install, made once and kept in the app's
 * preferences, through the served play-services-tasks Task.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<String> getToken() {
    try {
      Application app = (Application) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
      SharedPreferences prefs = app.getSharedPreferences("firebase.messaging", 0);
      String token = prefs.getString("token", null);
      if (token == null) {
        token = UUID.randomUUID().toString();
        prefs.edit().putString("token", token).apply();
      }
      return Tasks.forResult(token);
    } catch (ReflectiveOperationException e) {
      return Tasks.forException(e);
    }
  }
}
