// Stand-in for the Facebook SDK session status callback.
package com.facebook;

public interface cb {
	void a(bn session, cg state, Exception exception);
}
