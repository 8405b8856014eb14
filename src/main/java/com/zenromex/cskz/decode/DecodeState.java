/*
 * Three decode states, PREVIEW, SUCCESS and DONE, visible only inside this package.
 */
package com.zenromex.cskz.decode;

enum DecodeState {
	PREVIEW,
	SUCCESS,
	DONE
}
