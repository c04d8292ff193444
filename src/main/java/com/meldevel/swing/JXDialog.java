package com.meldevel.swing;

import javax.swing.JDialog;

/**
 * Base class of dialog forms that BuildHelper builds from their class's resource files.
 */
public class JXDialog extends JDialog {
}
