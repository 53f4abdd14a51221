/*
 * Checks the two stores of SharePreferenceUtl on the app context: a string key-value map, and a
 * single number that reads 0 when it is unset or cleared.
 */
package com.ixnevio.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceUtlTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void stringMapPutRemoveReadAndClear() {
		SharePreferenceUtl.putValue(context, "a", "1");
		SharePreferenceUtl.putValue(context, "b", "2");
		SharePreferenceUtl.removeKey(context, "a");
		// Exact map equality shows that removeKey dropped only a and kept b.
		assertEquals(Map.of("b", "2"), SharePreferenceUtl.getKeyValues(context));
		// clear empties the string map, while the number is cleared separately by clearNum.
		SharePreferenceUtl.clear(context);
		assertTrue(SharePreferenceUtl.getKeyValues(context).isEmpty());
	}

	@Test
	public void numberPutGetAndClear() {
		assertEquals(0, SharePreferenceUtl.getNUMValue(context));
		SharePreferenceUtl.putNUMValue(context, 7);
		assertEquals(7, SharePreferenceUtl.getNUMValue(context));
		SharePreferenceUtl.clearNum(context);
		assertEquals(0, SharePreferenceUtl.getNUMValue(context));
	}
}
