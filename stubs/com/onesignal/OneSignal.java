// Stand-in for the OneSignal push SDK (not served here): init keeps the opened handler; no
// server sends notifications, so a tapped one is handed in through handleNotificationOpen.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
	private static NotificationOpenedHandler openedHandler;

	public interface NotificationOpenedHandler {
		void notificationOpened(OSNotificationOpenResult result);
	}

	public static Builder startInit(Context context) {
		return new Builder();
	}

	public static void handleNotificationOpen(OSNotificationOpenResult result) {
		if (openedHandler != null) {
			openedHandler.notificationOpened(result);
		}
	}

	public static final class Builder {
		private NotificationOpenedHandler handler;

		public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
			this.handler = handler;
			return this;
		}

		/**
		 * The flag is ignored here, whereas OneSignal asks for location permission when it is
		 * true.
		 */
		public Builder autoPromptLocation(boolean prompt) {
			return this;
		}

		public void init() {
			openedHandler = handler;
		}
	}
}
