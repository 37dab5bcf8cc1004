/*
 * Reflects over the nested classes of two library R classes and checks that each int constant
 * equals the same-named constant in the app's R. It then checks that the packaged resources map
 * the app's string id back to its entry name.
 */
package com.pridevia.christlink;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt-built R classes and the packaged resources agree with the given R. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void generatedIdsAgreeWithGivenR() throws Exception {
		for (Class<?> generated : new Class<?>[] { com.branetix.R.class, com.ixvator.sdk.R.class }) {
			for (Class<?> type : generated.getClasses()) {
				// Each nested class, such as string or id, needs a twin in the app's R, or
				// Class.forName throws and the test fails.
				Class<?> given = Class.forName(R.class.getName() + "$" + type.getSimpleName());
				for (Field field : type.getFields()) {
					Field twin;
					try {
						twin = given.getField(field.getName());
					} catch (NoSuchFieldException e) {
						// A name that only the library declares has nothing to compare against, so
						// it is skipped.
						continue;
					}
					if (field.getType() == int.class) {
						assertEquals(type.getSimpleName() + "." + field.getName(), twin.getInt(null), field.getInt(null));
					}
				}
			}
		}
		assertEquals("app_name", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(R.string.app_name));
	}
}
