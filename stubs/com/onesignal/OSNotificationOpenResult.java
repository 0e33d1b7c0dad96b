// Stand-in for the OneSignal push SDK (not served here): what a tapped notification carries.
package com.onesignal;

public class OSNotificationOpenResult {
	public OSNotification notification = new OSNotification();
	public OSNotificationAction action = new OSNotificationAction();
}
