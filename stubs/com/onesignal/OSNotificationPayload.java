// Stand-in for the OneSignal push SDK (not served here): the payload's additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
	public JSONObject additionalData;
}
