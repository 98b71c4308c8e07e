// Stand-in for the AdMob ad.
package com.google.ads;

/**
 * Declares none of the methods of AdMob's Ad interface, such as isReady or loadAd.
 */
public interface a_2 {
}
