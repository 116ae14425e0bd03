/*
 * Passes country and city to the SocialManager singleton. The bridge is stored but never read, so
 * this works even with no web view or activity.
 */
package com.jalvedex.bridge;

// Sets the country and city sent with scores.
final class WebBridge$36 implements Runnable
{
    final WebBridge bridge;
    final String country;
    final String city;

    WebBridge$36(WebBridge bridge, String country, String city) {
        this.bridge = bridge;
        this.country = country;
        this.city = city;
    }

    public void run() {
        SocialManager.getInstance().setSubmitScoreCountryInfo(country, city);
    }
}
