/*
 * Callback through which a view passes an integer action code back.
 */
package com.raltalix.android.softkeyboard;

public interface LunchI {
	public void ResponceFromView(int action);
	
}
