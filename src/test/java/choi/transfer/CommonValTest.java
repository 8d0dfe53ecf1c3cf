/*
 * Checks how CommonVal.textFormat turns a reply body into display text: success shows the query, a
 * [翻译] header and the joined translations, error codes become messages, and non-JSON text comes
 * back unchanged.
 */
package choi.transfer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonValTest {

	@Test
	public void successWithoutBasicOrWebShowsQueryAndTranslation() {
		assertEquals("good\n[翻译]\n好,佳",
				CommonVal.textFormat("{\"errorCode\":0,\"query\":\"good\",\"translation\":[\"好\",\"佳\"]}"));
	}

	@Test
	public void otherRepliesShowTheirMessageOrComeAsTheyAre() {
		// Pairs of error code and expected text; code 41 yields an empty string.
		String[] messages = {"20", "要翻译的文本过长", "30", "无法进行有效的翻译", "4", "不支持的语言类型",
				"50", "无效的key", "60", "无词典结果，仅在获取词典结果生效", "41", ""};
		for (int i = 0; i < messages.length; i += 2) {
			assertEquals(messages[i + 1], CommonVal.textFormat("{\"errorCode\":" + messages[i] + "}"));
		}
		assertEquals("<html>busy</html>", CommonVal.textFormat("<html>busy</html>"));
	}
}
