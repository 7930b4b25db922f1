/*
 * Stand-in for the Google Mobile Ads SDK's ad request. It carries nothing: no ad server is
 * reached here.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
