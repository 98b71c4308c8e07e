// Stand-in for the Facebook SDK login behaviour.
package com.facebook;

public enum cf {
	SSO_WITH_FALLBACK
}
