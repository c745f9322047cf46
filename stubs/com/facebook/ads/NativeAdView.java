// Stand-in for Facebook Audience Network, which no registry here serves: renders a native ad as
// an empty view, since no ad here has content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public enum Type {
        HEIGHT_300
    }

    public NativeAdView(Context context) {
        super(context);
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new NativeAdView(context);
    }
}
