/*
 * Feeds tapped notifications to the handler MyApplication registered with OneSignal and reads back
 * the activity the app started. tap builds an open result, puts an optional customkey into its
 * additional data, passes it to handleNotificationOpen and returns the application's next started
 * intent. The tests fix the key rules. A url key leads to the store page of the package after the
 * last dash, and a web key to the text after its first four characters. Any other key, or none,
 * leads to MainActivity, and a missing store app leads to a toast.
 */
package com.bramerel.art.BlendCollageEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A tapped notification, handed to the handler that MyApplication gave OneSignal. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	static Intent tap(String customKey) throws Exception {
		OSNotificationOpenResult result = new OSNotificationOpenResult();
		if (customKey != null) {
			result.notification.payload.additionalData = new JSONObject().put("customkey", customKey);
		}
		OneSignal.handleNotificationOpen(result);
		// This gives null when the handler started nothing, and then the callers' getData or
		// getComponent throws.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void urlKeysOpenTheStorePageOfThePackageAfterTheLastDash() throws Exception {
		Intent intent = tap("url-x-com.example.app");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.app"), intent.getData());
		assertEquals(intent.getData(), tap("Url-com.example.app").getData());
	}

	@Test
	public void webKeysOpenTheUrlAfterTheFirstFourCharacters() throws Exception {
		assertEquals(Uri.parse("http://site.example/page"), tap("web- http://site.example/page").getData());
		// The second key uses a colon and a capital letter, so the check shows only the
		// four-character length of the prefix is relied on.
		assertEquals(Uri.parse("http://site.example/"), tap("Web:http://site.example/").getData());
	}

	@Test
	public void otherKeysOrNoneOpenTheLaunchScreen() throws Exception {
		assertEquals(MainActivity.class.getName(), tap("promo").getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), tap(null).getComponent().getClassName());
	}

	@Test
	public void withoutAStoreAppItSaysSo() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// With this set, starting an intent that no registered activity resolves throws
		// ActivityNotFoundException, which is how a missing store app is simulated.
		shadowOf(app).checkActivities(true);
		tap("url-com.example.app");
		assertEquals("Please Install Google Play Store!", ShadowToast.getTextOfLatestToast());
	}
}
