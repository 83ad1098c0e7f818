/*
 * Exposes fixed version strings as public compile-time constants for other code to read.
 */
package com.elmefen.sdk.extra;

/**
 * Version 1.0.1
 */
public class version {
    /**
     * Short release number, kept separate from the longer compile string below.
     */
    public static final String VERSION = "1.0.1";
    public static final String COMPILE_VERSION = "ver_e61fcb19352d866ac5c7d2178f074879573c7d93 9c5a7ff4cab32857e8f81855228efc3ec6c90c3e c3b5decd18639d6e8f877359df9ae174abdc0d4b";

}
