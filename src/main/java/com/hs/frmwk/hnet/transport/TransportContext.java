package com.hs.frmwk.hnet.transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Attributes that a caller hands to the stubs, such as a "commandId" that overrides a stub's
 * default command id. This client sets none, so each stub uses its default.
 */
public class TransportContext {
	private static final Map attributes = Collections.synchronizedMap(new HashMap());

	public static Object getAttribute(String name) {
		return attributes.get(name);
	}
}
