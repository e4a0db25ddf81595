// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: a request that
// nothing sends.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Only build(), unlike the SDK.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
