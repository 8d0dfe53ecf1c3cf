/*
 * Holds the fields of one JSON translation reply. toString joins the translations with commas, so
 * ["好","佳"] gives 好,佳.
 */
package choi.transfer;

import android.text.TextUtils;

import java.util.List;

/**
 * 翻译查询结果Json实体类
 *
 */
public class TranslateBean {
	int errorCode;//错误码
	String query;
	List<String> translation;
	BasicBean basic;
	List<WebBean> web;

	public int getErrorCode() {
		return errorCode;
	}

	public String getQuery() {
		return query;
	}

	public BasicBean getBasic() {
		return basic;
	}

	public List<WebBean> getWeb() {
		return web;
	}

	@Override
	public String toString() {
		return TextUtils.join(",", translation);
	}

}
