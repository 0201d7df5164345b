/*
 * Builds progreso and then estadisticas and works their menus. Acerca de must start acercade and
 * Inicio must finish the screen.
 */
package com.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The menus of progreso and estadisticas: Inicio finishes, and Acerca de opens acercade. */
@RunWith(RobolectricTestRunner.class)
public class progreso_estadisticasTest {

	@Test
	public void inicioTerminaYAcercadeAbreAcercade() {
		// The array is a raw Class array, so assigning its elements to the generic loop variable
		// is unchecked.
		for (Class<? extends Activity> pantalla : new Class[] { progreso.class, estadisticas.class }) {
			Activity activity = Robolectric.buildActivity(pantalla).setup().get();
			ShadowActivity shadow = shadowOf(activity);
			// clickMenuItem returns what the activity's menu-selection handling returns, so the
			// item must be reported as handled.
			assertTrue(shadow.clickMenuItem(R.id.menu_acercade));
			assertEquals(acercade.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
			assertTrue(shadow.clickMenuItem(R.id.menu_inicio));
			// The screen's name is the failure message, showing which of the two did not finish.
			assertTrue(pantalla.getName(), activity.isFinishing());
		}
	}
}
