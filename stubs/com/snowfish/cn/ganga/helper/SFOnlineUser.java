/*
 * Stand-in for the channel SDK's signed-in user, which no registry serves.
 */
package com.snowfish.cn.ganga.helper;

/**
 * Holds four sign-in values set at construction and read through getters.
 */
public class SFOnlineUser {

	private final String productCode, channelId, channelUserId, token;

	SFOnlineUser(String productCode, String channelId, String channelUserId, String token) {
		this.productCode = productCode;
		this.channelId = channelId;
		this.channelUserId = channelUserId;
		this.token = token;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getToken() {
		return token;
	}
}
