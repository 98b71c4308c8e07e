// Stand-in for AndEngine's IUpdateHandler.
package org.andengine.b.b;

/**
 * Has no reset(), unlike AndEngine's IUpdateHandler.
 */
public interface IUpdateHandler {
	void onUpdate(float dt);
}
