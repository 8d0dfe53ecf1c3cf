/*
 * Holds one web phrase with its meanings, e.g. "apple pie: 苹果派,苹果馅饼\n".
 */
package choi.transfer;

import android.text.TextUtils;

import java.util.List;

/**
 * 翻译查询结果Json实体类-网络短语
 *
 */
public class WebBean {
	String key;
	List<String> value;

	/**
	 * 短语及其释义，各占一行
	 */
	@Override
	public String toString() {
		return key + ": " + TextUtils.join(",", value) + "\n";
	}

}
