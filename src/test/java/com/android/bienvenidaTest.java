/*
 * Drives the welcome screen through Robolectric. A name typed before Comenzar is saved and the
 * chosen language cleared, while an empty field saves nothing. A saved name becomes a greeting
 * with the field hidden. The options menu opens progreso, the statistics chart and acercade, and
 * it exits.
 */
package com.android;

import static com.android.Tarjetas.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalActivity;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class bienvenidaTest {

	private bienvenida abre() {
		// setup takes the activity through create, start and resume and makes it visible, so its
		// layout is inflated before the test touches any view.
		return Robolectric.buildActivity(bienvenida.class).setup().get();
	}

	private static String siguiente(ShadowActivity activity) {
		// getNextStartedActivity removes the Intent from the shadow's queue, so successive calls
		// step through the activities started, in order.
		return activity.getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void nombreEscritoSeGuardaYBorraElIdioma() {
		prefs().edit().putString("idioma_elegido", "de").commit();
		bienvenida activity = abre();
		((EditText) activity.findViewById(R.id.bienve_usuario)).setText("Ana");
		activity.findViewById(R.id.bienve_comenzar).performClick();
		assertEquals("Ana", prefs().getString("bienve_usuario", null));
		// The language is set to an empty string rather than removed, so the key still exists.
		assertEquals("", prefs().getString("idioma_elegido", null));
		assertEquals(elige_idioma.class.getName(), siguiente(shadowOf(activity)));
	}

	@Test
	public void campoVacioSigueSinGuardar() {
		bienvenida activity = abre();
		activity.findViewById(R.id.bienve_comenzar).performClick();
		// contains, not getString, tells an absent key apart from a saved empty name.
		assertFalse(prefs().contains("bienve_usuario"));
		assertEquals(elige_idioma.class.getName(), siguiente(shadowOf(activity)));
	}

	@Test
	public void nombreGuardadoSaludaYOcultaElCampo() {
		prefs().edit().putString("bienve_usuario", "Ana").commit();
		bienvenida activity = abre();
		String saludo = ((TextView) activity.findViewById(R.id.bienve_escribe)).getText().toString();
		// Only the prefix is fixed; the rest of the greeting is not checked.
		assertTrue(saludo, saludo.startsWith("Hola Ana, "));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.bienve_usuario).getVisibility());
	}

	@Test
	public void menuAbreProgresoGraficoAcercadeYSale() {
		prefs().edit().putString("aciertos", "7").putString("fallos", "3").commit();
		bienvenida activity = abre();
		ShadowActivity shadow = shadowOf(activity);
		// The menu has seven items, though only four of them are clicked below.
		assertEquals(7, shadow.getOptionsMenu().size());

		assertTrue(shadow.clickMenuItem(R.id.menu_progreso));
		assertEquals(progreso.class.getName(), siguiente(shadow));

		assertTrue(shadow.clickMenuItem(R.id.menu_estadisticas));
		Intent grafico = shadow.getNextStartedActivity();
		assertEquals(GraphicalActivity.class.getName(), grafico.getComponent().getClassName());
		// The chart Intent carries the series itself, so the stored strings "7" and "3" can be
		// checked as the values 7.0 and 3.0, with zero tolerance.
		CategorySeries series = (CategorySeries) grafico.getSerializableExtra(ChartFactory.SERIES);
		assertEquals("Aciertos", series.getCategory(0));
		assertEquals(7, series.getValue(0), 0);
		assertEquals("Fallos", series.getCategory(1));
		assertEquals(3, series.getValue(1), 0);
		DefaultRenderer colores = (DefaultRenderer) grafico.getSerializableExtra(ChartFactory.RENDERER);
		// The only requirement is that the two slices get distinct colours, not which colours they
		// are.
		assertNotEquals(colores.getSeriesRendererAt(0).getColor(), colores.getSeriesRendererAt(1).getColor());
		// Starting the chart activity with this Intent checks that the title extra reaches
		// setTitle.
		assertEquals("Estadísticas",
				Robolectric.buildActivity(GraphicalActivity.class, grafico).setup().get().getTitle());

		assertTrue(shadow.clickMenuItem(R.id.menu_acercade));
		assertEquals(acercade.class.getName(), siguiente(shadow));

		assertTrue(shadow.clickMenuItem(R.id.menu_salir));
		// menu_salir only has to finish the activity; no next Intent is checked.
		assertTrue(activity.isFinishing());
	}
}
