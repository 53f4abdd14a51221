/*
 * Stand-in for the customer-service plug-in's init callback, which no registry serves: code 1 means
 * the plug-in is ready.
 */
package com.cmge.sdk.plug;

public interface CmgeInitResultIml {

	void initResult(int code, int thirdSwitch);
}
