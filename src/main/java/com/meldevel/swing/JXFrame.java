package com.meldevel.swing;

import javax.swing.JFrame;

/**
 * Base class of frame forms that BuildHelper builds from their class's resource files.
 */
public class JXFrame extends JFrame {
}
