package choi.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import com.velnolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpPostAsynTaskActivityTest {

	@Test
	public void opensTranslateScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.velnolor");
		HttpPostAsynTaskActivity activity = Robolectric.buildActivity(HttpPostAsynTaskActivity.class, launch).setup().get();
		assertEquals(activity.findViewById(R.id.sv), activity.findViewById(R.id.et_result).getParent());
		assertEquals("翻译", ((Button) activity.findViewById(R.id.btn)).getText().toString());
	}
}
