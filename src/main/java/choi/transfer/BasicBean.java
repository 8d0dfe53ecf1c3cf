/*
 * Holds the phonetic and explanation list parsed from a translation reply's basic section and
 * renders each as display text.
 */
package choi.transfer;

import java.util.List;

/**
 * 有道词典Json实体类-其它翻译键值对
 *
 */
public class BasicBean {
    String phonetic;//音标
    List<String> explains;
    

	public String getPhonetic() {
		// Wraps the phonetic in brackets, so "həˈləʊ" becomes "[həˈləʊ]"; a null phonetic gives an
		// empty string.
		return phonetic==null ? "" : ("["+phonetic+"]");
	}


	public void setPhonetic(String phonetic) {
		this.phonetic = phonetic;
	}

	public List<String> getExplains() {
		return explains;
	}

	public void setExplains(List<String> explains) {
		this.explains = explains;
	}

	@Override
	public String toString() {
		String ret = "";
		// Joins the explanations with commas, so ["a", "b"] gives "a,b"; explains must be non-null
		// here.
		for (int i = 0; i < explains.size(); i++) {
			if(i!=0){
				ret += ",";
			}
			ret += explains.get(i);
		}
		return ret;
	}

}
