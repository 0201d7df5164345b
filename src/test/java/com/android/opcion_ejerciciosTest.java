/*
 * Builds each exercise chooser in turn, presses one of its buttons, and checks the activity
 * launched, that the chooser finishes, and the exercise type it stored.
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

/** Each button of each exercise chooser saves its exercise type, opens its exercise and closes the chooser. */
@RunWith(RobolectricTestRunner.class)
public class opcion_ejerciciosTest {

	/**
	 * Each row holds a chooser, a button id, the exercise expected and the tipo_ejercicio
	 * expected. The type 02 choosers reuse the B button ids yet open the C exercises, and the en
	 * choosers store the same Bes_de and Bde_es values as the de ones.
	 */
	private static final Object[][] BOTONES = {
			{ opcion_ejercicios00de.class, R.id.boton_ejercicioA, ejercicioA.class, "A" },
			{ opcion_ejercicios00de.class, R.id.boton_ejercicioBes_de, ejercicioBes_de.class, "Bes_de" },
			{ opcion_ejercicios00de.class, R.id.boton_ejercicioBde_es, ejercicioBde_es.class, "Bde_es" },
			{ opcion_ejercicios01de.class, R.id.boton_ejercicioBes_de, ejercicioBes_de.class, "Bes_de" },
			{ opcion_ejercicios01de.class, R.id.boton_ejercicioBde_es, ejercicioBde_es.class, "Bde_es" },
			{ opcion_ejercicios01en.class, R.id.boton_ejercicioBes_en, ejercicioBes_en.class, "Bes_de" },
			{ opcion_ejercicios01en.class, R.id.boton_ejercicioBen_es, ejercicioBen_es.class, "Bde_es" },
			{ opcion_ejercicios02de.class, R.id.boton_ejercicioBes_de, ejercicioCes_de.class, "Bes_de" },
			{ opcion_ejercicios02de.class, R.id.boton_ejercicioBde_es, ejercicioCde_es.class, "Bde_es" },
			{ opcion_ejercicios02en.class, R.id.boton_ejercicioBes_en, ejercicioCes_en.class, "Bes_de" },
			{ opcion_ejercicios02en.class, R.id.boton_ejercicioBen_es, ejercicioCen_es.class, "Bde_es" } };

	@Test
	public void cadaBotonGuardaYAbreSuEjercicio() {
		for (Object[] boton : BOTONES) {
			// Unchecked cast from the Object row; the first column always holds an Activity
			// subclass.
			@SuppressWarnings("unchecked")
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) boton[0]).setup().get();
			activity.findViewById((Integer) boton[1]).performClick();
			assertEquals(((Class<?>) boton[2]).getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
			// All rows run within one test, so each row's stored value replaces the one left by
			// the row before.
			assertEquals(boton[3], Tarjetas.prefs().getString("tipo_ejercicio", null));
		}
	}
}
