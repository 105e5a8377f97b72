/*
 * Checks that every static int in the holder classes equals the id the app's resources give for
 * the same name. Holder i is paired with types[i], so the two arrays must keep the same length and
 * order. Names that resolve to 0 are skipped, and the final count keeps the test from passing on
 * mostly skipped fields. The plain Application in Config keeps the app's own application class
 * from running.
 */
package com.dalterix.soccer.client.android.framework;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The holder classes' numbers reach the resources of the same name in the built apk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePinsTest {

    @Test
    public void everyHeldResourceThatTheBuildHoldsHasTheHoldersNumber() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Class<?>[] holders = {ViewIds.class, LayoutIds.class, DrawableResourceIds.class, ResourceIds.class,
                IntegerResources.class, AnimationRes.class, LegalStringIds.class};
        String[] types = {"id", "layout", "drawable", "dimen", "integer", "anim", "raw"};
        int checked = 0;
        for (int i = 0; i < holders.length; i++) {
            for (Field f : holders[i].getDeclaredFields()) {
                // Only static ints are read, since getInt(null) needs a static field.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int byName = res.getIdentifier(f.getName(), types[i], "com.dalterix.soccer.client.android");
                if (byName == 0) continue;
                assertEquals(holders[i].getSimpleName() + "." + f.getName(), f.getInt(null), byName);
                checked++;
            }
        }
        // The check requires more than 754 matched fields.
        assertEquals(true, checked > 754);
    }
}
