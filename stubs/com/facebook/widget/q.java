// Stand-in for the Facebook SDK feed dialog completion listener.
package com.facebook.widget;

import android.os.Bundle;
import com.facebook.ap;

public interface q {
	void a(Bundle values, ap error);
}
