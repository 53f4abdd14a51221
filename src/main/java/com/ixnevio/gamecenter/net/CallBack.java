/*
 * Receives the reply body of a request made by HttpConnect or HttpVedioUtil.
 */
package com.ixnevio.gamecenter.net;

public interface CallBack {

	void callBack(String data);
}
