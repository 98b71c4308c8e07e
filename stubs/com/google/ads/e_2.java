// Stand-in for the AdMob error code (the stand-in never fails).
package com.google.ads;

/**
 * Has no constants, unlike AdMob's ErrorCode, which lists the reasons a request can fail.
 */
public enum e_2 {
}
