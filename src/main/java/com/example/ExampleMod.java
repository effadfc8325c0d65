/*
 * Holds the shared Log4j logger that reports config load and save failures.
 */
package com.example;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ExampleMod {
	public static final Logger LOGGER = LogManager.getLogger("daynightprogressbar");
}
