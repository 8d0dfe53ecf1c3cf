/*
 * Runs the launcher activity under Robolectric against a local HTTP server from OpenApiStub. It
 * checks that a button click or the Enter key sends the query text and shows the formatted reply.
 * It also checks that a missing or disconnected network gives a toast instead of a request.
 * Background tasks queue on a paused executor, so result() runs them and idles the main looper
 * before reading the output. A runAll() count of zero shows that no request was sent.
 */
package choi.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.velnolor.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.OpenApiStub;

@RunWith(RobolectricTestRunner.class)
public class HttpPostAsynTaskActivityTest {
	/**
	 * Started once for the whole class on a free port (0); its port goes into CommonVal.QUERYURL
	 * before each test.
	 */
	private static HttpServer stub;
	private final PausedExecutorService executor = new PausedExecutorService();
	private HttpPostAsynTaskActivity activity;
	private EditText etQuery, etResult;
	private Button btn;

	@BeforeClass
	public static void startStub() throws Exception {
		stub = OpenApiStub.start(0);
	}

	@Before
	public void startFromLauncher() {
		// Routes AsyncTask work to the paused executor, so no request runs until runAll(); it is
		// set before any click can queue one.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		CommonVal.QUERYURL = "http://127.0.0.1:" + stub.getAddress().getPort() + "/openapi.do";
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.velnolor");
		// Fails if the launcher entry opens a different activity.
		assertEquals(HttpPostAsynTaskActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(HttpPostAsynTaskActivity.class, launch).setup().get();
		etQuery = activity.findViewById(R.id.et_query);
		etResult = activity.findViewById(R.id.et_result);
		btn = activity.findViewById(R.id.btn);
	}

	/**
	 * Background work runs first, then the main looper idles so the posted result reaches the
	 * result field.
	 */
	private String result() {
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return etResult.getText().toString();
	}

	@Test
	public void opensTranslateScreen() {
		assertEquals(activity.findViewById(R.id.sv), etResult.getParent());
		assertEquals("翻译", btn.getText().toString());
	}

	@Test
	public void buttonTranslatesAndHidesKeyboard() {
		InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
		imm.showSoftInput(etQuery, 0);
		etQuery.setText("hello");
		btn.performClick();
		// The click hides the soft keyboard before any request has run.
		assertFalse(shadowOf(imm).isSoftInputVisible());
		assertEquals("hello[həˈləʊ]\n[翻译]\n你好\n[短语]\nhello world: 你好世界\n", result());
		// The server has no entry for an empty query and replies with error code 30, which is
		// shown as its message.
		etQuery.setText("");
		btn.performClick();
		assertEquals("无法进行有效的翻译", result());
	}

	@Test
	public void enterKeyTranslatesOtherActionsSendNothing() {
		etQuery.setText("apple");
		// Neither the search action nor the keypad Enter starts a request, as the zero count below
		// confirms.
		etQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		etQuery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_ENTER));
		assertEquals(0, executor.runAll());
		etQuery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("apple[ˈæpl]\n[翻译]\n苹果\n[短语]\napple pie: 苹果派,苹果馅饼\n", result());
	}

	@Test
	public void withoutNetworkToastsAndSendsNothing() {
		ConnectivityManager connMgr = activity.getSystemService(ConnectivityManager.class);
		// A null active network gives one toast and a disconnected one gives another; neither
		// queues a request.
		shadowOf(connMgr).setActiveNetworkInfo(null);
		btn.performClick();
		assertEquals("当前没有已激活的网络连接", ShadowToast.getTextOfLatestToast());
		shadowOf(connMgr).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		btn.performClick();
		assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
		assertEquals(0, executor.runAll());
	}
}
