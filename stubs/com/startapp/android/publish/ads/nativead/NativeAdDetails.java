// Stand-in for the StartApp SDK: one received native ad. No stand-in load ever delivers one.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public interface NativeAdDetails {
    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    String getPackacgeName();
}
