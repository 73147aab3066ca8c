/*
 * Backend choice; its name travels as the ENV extra.
 */
package com.torvenor.in.esign2sdk;

public enum TorvenorEnvironment {
    STAGE,
    PRODUCTION
}
