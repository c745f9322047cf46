// Stand-in for the Facebook SDK, which no registry here serves: the app's calls do nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
