// Stand-in for Facebook Audience Network, which no registry here serves: an ad of any kind.
package com.facebook.ads;

public interface Ad {
}
