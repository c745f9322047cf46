// Stand-in for the StartApp SDK, which no registry here serves: an ad of any kind.
package com.startapp.android.publish.adsCommon;

public interface Ad {
}
