/*
 * Plain static fields that are not final, so every screen reads the same values and any code can
 * change them at run time.
 */
package com.dalvevik.lovesmenot.daisy.pbl;

/**
 * Which ad networks the screens use (only the first entry of each list is read) and whether the
 * rating dialog may be asked for.
 */
public class AdConfig {

    public static String[] adProviders = { "admob" };
    public static String[] bannerProviders = { "admob" };
    public static boolean rateDialogEnabled = true;
}
