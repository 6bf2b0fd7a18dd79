/*
 * Holds global feature switches in volatile statics, so a change written on one thread is seen by
 * reads on another. Every switch starts as true. init installs a SwitchConfigLoader as the
 * listener and calls its onDone right away.
 */
package com.meltavik.look;

public class SwitchConfig {
    private static volatile Listener loader;
    private static volatile boolean detailStatEnabled = true;
    private static volatile boolean secondEnabled = true;
    private static volatile boolean thirdEnabled = true;
    private static volatile boolean fourthEnabled = true;
    private static volatile boolean fifthEnabled = true;

    public static void init() {
        loader = new SwitchConfigLoader();
        // Called synchronously inside init, so whatever the loader does has run before init
        // returns.
        loader.onDone();
    }

    public static boolean getDetailStatEnabled() {
        return detailStatEnabled;
    }

    public static boolean getSecondEnabled() { return secondEnabled; }

    public static boolean getFourthEnabled() {
        return fourthEnabled;
    }

    public static boolean getFifthEnabled() { return fifthEnabled; }
}
