/*
 * Application entry point that keeps a static reference to itself and starts OneSignal push
 * notifications with a handler for opened notifications. The handler reads the "customkey" value
 * from the notification's extra data: keys starting with Url or url open a Play Store details
 * page, keys starting with Web or web open the rest of the key as a link, and anything else,
 * including no key, opens MainActivity.
 */
package com.bramerel.art.BlendCollageEditor;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyApplication extends Application {

	/**
	 * Set once in onCreate to the running Application object.
	 */
	private static MyApplication instance;
	
	@Override
	public void onCreate() {

		super.onCreate();
		instance = this;
		OneSignal.startInit(this).setNotificationOpenedHandler(new NotificationHandler()).autoPromptLocation(true).init();

	}

	class NotificationHandler implements OneSignal.NotificationOpenedHandler {

		@Override
		public void notificationOpened(OSNotificationOpenResult result) {

			OSNotificationAction.ActionType actionType = result.action.actionType;

			JSONObject data = result.notification.payload.additionalData;

			// Stays "none" when the payload has no additional data or no such key, which leads to
			// the launch screen.
			String customKey = "none";

			if (data != null)
			{
				customKey = data.optString("customkey", "none");
			}

			try {

				// The prefix test is case-sensitive, so only "Url"/"url" and "Web"/"web" match;
				// "URL-x" falls through to MainActivity.
				if (customKey.startsWith("Url") || customKey.startsWith("url")) {

					// Takes everything after the last '-', so a key "url-some.package" gives
					// "some.package" as the Play Store id.
					String packageNameForUrl =  customKey.substring(customKey.lastIndexOf("-") + 1, customKey.length());

					String url =  "http://play.google.com/store/apps/details?id=" + packageNameForUrl;

					Uri uri = Uri.parse(url);

					Intent intent = new Intent(Intent.ACTION_VIEW, uri);

					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

					try {
						// With no app able to show the store link, a toast is shown instead of
						// crashing.
						startActivity(intent);
					} catch (ActivityNotFoundException e) {

						Toast.makeText(
								getApplicationContext(),
								"Please Install Google Play Store!",
								Toast.LENGTH_SHORT).show();
					}
				} else if (customKey.startsWith("Web") || customKey.startsWith("web")) {

					try {
						// Drops the first four characters (the prefix plus one separator) and
						// trims; a key of just "Web" throws here, and the empty catch means
						// nothing opens.
						String url = customKey.substring(4, customKey.length()).trim();

						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

						startActivity(intent);

					} catch (Exception e) {
					}
				} else {

					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);
				}
			} catch (Exception e) {
				// Any other failure shows the exception message, then falls back to opening
				// MainActivity.
				Toast.makeText(getApplicationContext(), "" + e.getMessage(),
						Toast.LENGTH_LONG).show();

				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			}
		}
	}

}
