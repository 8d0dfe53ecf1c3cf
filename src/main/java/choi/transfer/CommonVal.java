/*
 * Turns a JSON translation reply into display text. Gson parses it into a TranslateBean, then the
 * error code picks either a success layout or a fixed message. The success layout is built from
 * the query, phonetic, translations and web phrases.
 */
package choi.transfer;

import com.google.gson.Gson;

import java.util.List;

/**
 * 通用常量、算法
 *
 */
public class CommonVal {
	public static String QUERYURL = "http://fanyi.youdao.com/openapi.do";
	public static String QUERYKEY = "keyfrom=YOUR_KEYFROM&key=YOUR_API_KEY&type=data&doctype=json&version=1.1&q=";


    /**
	 * 将有道词典查询结果转换成符合要求的格式
     * @param srcString
     * @return
     */
    public static String textFormat(String srcString){
    	Gson gson = new Gson();
    	TranslateBean translateBean;
    	String text = "";
		try {
			translateBean = gson.fromJson(srcString, TranslateBean.class);
		} catch (Exception e) {
			// Input that Gson cannot parse is returned unchanged instead of being formatted.
			return srcString;//数据格式异常的情况，原样输出
		}
		switch (translateBean.getErrorCode()) {
		case 0:
			//成功
			text = translateBean.getQuery();
			{
				BasicBean basicBean = translateBean.getBasic();
				if(basicBean!=null){
					// Appended straight after the query, so "hello" becomes "hello[həˈləʊ]".
					text += translateBean.getBasic().getPhonetic();
				}
				text += "\n[翻译]\n";
				text += translateBean.toString();
				List<WebBean> webBean = translateBean.getWeb();
				if(webBean!=null){
					text += "\n[短语]\n";
					for (int i = 0; i < webBean.size(); i++) {
						text += webBean.get(i).toString();
					}
				}
			}
			break;
        case 20:
			text = "要翻译的文本过长";
			break;
        case 30:
			text = "无法进行有效的翻译";
			break;
        // Codes 4 and 40 share one message.
        case 4:
        case 40:
			text = "不支持的语言类型";
			break;
        case 50:
			text = "无效的key";
			break;
        case 60:
			text = "无词典结果，仅在获取词典结果生效";
			break;
		// Any other code leaves text empty, so an empty string is returned.
		default:
			break;
		}
		return text;
    }
}
