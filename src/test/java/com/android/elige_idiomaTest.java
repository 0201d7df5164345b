/*
 * Presses the German button and then the English one on a single activity. Each press must store
 * de and then en as idioma_elegido and open elige_categoria.
 */
package com.android;

import static com.android.Tarjetas.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class elige_idiomaTest {

	@Test
	public void cadaBotonGuardaSuIdiomaYAbreLasCategorias() {
		elige_idioma activity = Robolectric.buildActivity(elige_idioma.class).setup().get();
		int[] botones = { R.id.boton_aleman, R.id.boton_ingles };
		String[] idiomas = { "de", "en" };
		for (int i = 0; i < botones.length; i++) {
			activity.findViewById(botones[i]).performClick();
			assertEquals(idiomas[i], prefs().getString("idioma_elegido", null));
			// Each call consumes one started Intent, so every press is checked against its own
			// launch.
			assertEquals(elige_categoria.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
