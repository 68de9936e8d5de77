/*
 * Hands each location broadcast, intent unchanged, to LocationJobIntentService as queued work.
 */
package com.rallazo.app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
      LocationJobIntentService.enqueueWork(context, intent);
  }
}
