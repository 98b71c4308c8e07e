/*
 * Stages of SceneLoader: two draws move it from INIT through READY to LOADING.
 */
package com.raldavo.wordninja;

enum LoaderState {
	INIT,
	READY,
	LOADING,
}
