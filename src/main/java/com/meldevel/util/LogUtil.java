/*
 * One shared SLF4J logger, named com.meldevel, held in a static field.
 */
package com.meldevel.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {
    public static final Logger log = LoggerFactory.getLogger("com.meldevel");
}
