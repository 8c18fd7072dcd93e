package com.rentania.pao.util;

/**
 * Values 1, 2 and 8 are not contiguous; compare them, don't index by them.
 */
public interface VAdType {
	/** 网站 */
	int AD_WEBSITE = 1;
	/** 下载文件 */
	int AD_APP_DOWNLOADER = 2;
	/** RPK */
	int AD_RPK = 8;
}
