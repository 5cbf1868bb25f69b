/*
 * Stand-in for the consent SDK's consent status. No registry serves that SDK.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
