package com.meldevel.swing;

import javax.swing.JRootPane;

/**
 * Base class of panel forms that BuildHelper builds from their class's resource files.
 */
public class JXPanel extends JRootPane {
}
