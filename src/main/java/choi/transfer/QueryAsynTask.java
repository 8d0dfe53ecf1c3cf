/*
 * Posts a query text to a URL on a background thread and passes the response body to transfer on
 * the main thread. On any exception it passes the exception text instead. The caller must set
 * transfer before the task finishes.
 */
package choi.transfer;

import android.content.Context;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * 异步发送查询请求，结果经transfer回传
 *
 */
public class QueryAsynTask extends AsyncTask<String, Void, String> {
	public Transfer transfer;

	public QueryAsynTask(Context context) {
	}

	/**
	 * params[0]为请求地址，params[1]为查询文本
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write((CommonVal.QUERYKEY + URLEncoder.encode(params[1], "UTF-8")).getBytes("UTF-8"));
			out.close();
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// response body as one token.
			return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			return e.toString();//请求失败，回传异常信息
		}
	}

	@Override
	protected void onPostExecute(String result) {
		transfer.processFinish(result);
	}
}
