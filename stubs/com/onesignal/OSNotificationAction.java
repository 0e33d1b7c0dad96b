// Stand-in for the OneSignal push SDK (not served here): how the notification was acted on.
package com.onesignal;

public class OSNotificationAction {
	public ActionType actionType = ActionType.Opened;

	public enum ActionType {
		Opened, ActionTaken
	}
}
