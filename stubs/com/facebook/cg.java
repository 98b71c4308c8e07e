// Stand-in for the Facebook SDK session state.
package com.facebook;

public enum cg {
	/**
	 * The SDK has further states, such as opening and failed login.
	 */
	OPENED, OPENED_TOKEN_UPDATED, CLOSED;

	public boolean a() { return this != CLOSED; }

	public boolean b() { return this == CLOSED; }
}
