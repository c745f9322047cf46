// Stand-in for the Facebook SDK's event logger, which no registry here serves: logs nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
