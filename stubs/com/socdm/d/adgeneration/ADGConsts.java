/*
 * Stand-in for the Ad Generation SDK's constants: the three error codes the app names, and one
 * other for its retry branch.
 */
package com.socdm.d.adgeneration;

public class ADGConsts {
    public enum ADGErrorCode {
        EXCEED_LIMIT,
        NEED_CONNECTION,
        NO_AD,
        COMMUNICATION_ERROR
    }
}
