// Replacement for AndroidSwipeLayout (com.daimajia.swipe): option values of the swipe item manager.
package com.daimajia.swipe.util;

public class Attributes {
    /**
     * Single: opening a row closes the others; Multiple: any number may be open.
     */
    public enum Mode {
        Single, Multiple
    }
}
