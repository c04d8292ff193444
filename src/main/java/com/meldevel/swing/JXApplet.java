package com.meldevel.swing;

import javax.swing.JApplet;

/**
 * Base class of applet forms that BuildHelper builds from their class's resource files.
 */
public class JXApplet extends JApplet {
}
