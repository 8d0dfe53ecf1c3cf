/*
 * Translation screen. The search key's Enter or the button hides the keyboard, checks for an
 * active network, and starts a QueryAsynTask with the query URL and the typed text. The activity
 * sets itself as the task's transfer field. processFinish formats whatever string it receives with
 * CommonVal.textFormat and shows it in the result field.
 */
package choi.transfer;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velnolor.R;

public class HttpPostAsynTaskActivity extends Activity implements Transfer {

    private EditText etQuery, etResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        etQuery = findViewById(R.id.et_query);
        etResult = findViewById(R.id.et_result);
        // 软键盘点击搜索按键
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // Editor actions that arrive without a key event are consumed without running a
                // query.
                if (event == null)
                    return true;
                // Only Enter runs a query, but every key event is reported as handled.
                switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                    doQuery(v);
                    break;
                default:
                    break;
                }
                return true;
            }
        });

        // 点击“翻译”按键
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doQuery(v);
            }
        });

    }

    /**
     * 发送查询请求
     */
    private void doQuery(View v) {
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the view that triggered the query.
        in.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        // A null NetworkInfo means no active connection. Each failed check shows a long toast and
        // sends no request.
        if (info != null) {// 判断当前网络状态
            if (info.isAvailable()) {// 判断当前网络可不可用
                QueryAsynTask queryAsynTask = new QueryAsynTask(
                        getApplicationContext());
                queryAsynTask.execute(CommonVal.QUERYURL,
                        etQuery.getText().toString());
                // Registers this activity as the receiver for the task's result.
                queryAsynTask.transfer = HttpPostAsynTaskActivity.this;
            } else {
                Toast.makeText(getApplicationContext(), "网络连接不可用",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "当前没有已激活的网络连接",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void processFinish(String output) {
        // The raw reply goes through textFormat, so text that cannot be parsed is shown
        // unformatted.
        etResult.setText(CommonVal.textFormat(output));
    }

}
