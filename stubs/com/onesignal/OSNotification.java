// Stand-in for the OneSignal push SDK (not served here): a notification and its payload.
package com.onesignal;

public class OSNotification {
	public OSNotificationPayload payload = new OSNotificationPayload();
}
