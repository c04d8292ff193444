/*
 * Application-wide constants; APP_NAME titles MessageBox's default error dialog.
 */
package com.meldevel.util;

public class Global {
    public static final String APP_NAME = "Application";
}
