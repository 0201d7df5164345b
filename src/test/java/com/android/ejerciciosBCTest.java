/*
 * Runs the eight B and C translation quizzes, each loaded by class name, with the parameterized
 * Robolectric runner. Each parameter row gives the class, the folder the card sits in, and the
 * languages of the asked word and of the offered answers, the last two being keys into PALABRAS.
 * One test answers right, right, wrong and checks the summary and totals. The other feeds cards of
 * one and two words.
 */
package com.android;

import static com.android.Tarjetas.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each translation quiz asks the card's words in file order, puts the right translation on one of
 * three buttons and the other two words of the card on the others, then scores and saves the run.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ejerciciosBCTest {
	/**
	 * Holds the words of TRES_PALABRAS for each language in file order, so index i is both the
	 * i-th question and its right answer.
	 */
	private static final Map<String, List<String>> PALABRAS = new HashMap<String, List<String>>();
	static {
		PALABRAS.put("es", Arrays.asList("perro", "flor", "libro"));
		PALABRAS.put("de", Arrays.asList("Hund", "Blume", "Buch"));
		PALABRAS.put("en", Arrays.asList("dog", "flower", "book"));
	}

	/**
	 * The name pattern labels each run with its exercise class name.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> ejercicios() {
		return Arrays.asList(new Object[][] {
				{ "ejercicioBes_de", "de", "es", "de" }, { "ejercicioBde_es", "de", "de", "es" },
				{ "ejercicioBes_en", "en", "es", "en" }, { "ejercicioBen_es", "en", "en", "es" },
				{ "ejercicioCes_de", "de", "es", "de" }, { "ejercicioCde_es", "de", "de", "es" },
				{ "ejercicioCes_en", "en", "es", "en" }, { "ejercicioCen_es", "en", "en", "es" } });
	}

	private final String ejercicio, idioma, pregunta, respuesta;

	public ejerciciosBCTest(String ejercicio, String idioma, String pregunta, String respuesta) {
		this.ejercicio = ejercicio;
		this.idioma = idioma;
		this.pregunta = pregunta;
		this.respuesta = respuesta;
	}

	@Test
	public void preguntaOfreceLaTraduccionYGuardaElResultado() throws Exception {
		prefs().edit().putString("aciertos", "5").putString("fallos", "1").commit();
		Tarjetas.elige(idioma, "animales.1.perro.xml", Tarjetas.TRES_PALABRAS);
		Activity activity = Robolectric.buildActivity(
				Class.forName("com.android." + ejercicio).asSubclass(Activity.class)).setup().get();
		int[] ids = { R.id.boton_opcionA, R.id.boton_opcionB, R.id.boton_opcionC };
		for (int i = 0; i < 3; i++) {
			String texto = ((TextView) activity.findViewById(R.id.textView2)).getText().toString();
			// The asked word must appear between double quotes in the question text.
			assertTrue(texto, texto.contains("\"" + PALABRAS.get(pregunta).get(i) + "\""));
			List<String> ofrecidas = new ArrayList<String>();
			for (int id : ids) {
				ofrecidas.add(((Button) activity.findViewById(id)).getText().toString());
			}
			// Compared as sets, so the order of the buttons is free. Three buttons giving a set of
			// three means every answer of the card is offered exactly once.
			assertEquals(new HashSet<String>(PALABRAS.get(respuesta)), new HashSet<String>(ofrecidas));
			// Right on the first two words, wrong on the last.
			int correcta = ofrecidas.indexOf(PALABRAS.get(respuesta).get(i));
			// Worked case: if the right answer sits on B (index 1), the third question presses (1
			// + 1) % 3 = 2, which is C. That is always a button other than the right one.
			activity.findViewById(ids[i < 2 ? correcta : (correcta + 1) % 3]).performClick();
		}
		assertEquals("Tu resultado en las 3 preguntas es de:\n\tAciertos: 2\n\tFallos: 1",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// 5 + 2 = 7 and 1 + 1 = 2: the run is added to the stored totals, which are kept as
		// strings.
		assertEquals("7", prefs().getString("aciertos", null));
		assertEquals("2", prefs().getString("fallos", null));
	}

	/** With one or two words on the card the choices repeat, but every word is still asked. */
	@Test
	public void conMenosDeTresPalabrasTambienTermina() throws Exception {
		// Both sizes run in one test, with n = 1 and then n = 2. Each elige overwrites the card
		// file and the stored choice, so each freshly built activity reads the smaller card.
		for (int n = 1; n <= 2; n++) {
			Tarjetas.elige(idioma, "animales.1.perro.xml", "<resources>"
					+ Tarjetas.palabra("1", "el", "perro", "der", "Hund", "dog")
					+ (n == 2 ? Tarjetas.palabra("2", "la", "flor", "die", "Blume", "flower") : "") + "</resources>");
			Activity activity = Robolectric.buildActivity(
					Class.forName("com.android." + ejercicio).asSubclass(Activity.class)).setup().get();
			for (int i = 0; i < n; i++) {
				for (int id : new int[] { R.id.boton_opcionA, R.id.boton_opcionB, R.id.boton_opcionC }) {
					Button boton = (Button) activity.findViewById(id);
					// Presses the first button that shows the right translation. With repeated
					// choices several buttons may show it, and the one pressed must count as
					// right.
					if (boton.getText().toString().equals(PALABRAS.get(respuesta).get(i))) {
						boton.performClick();
						break;
					}
				}
			}
			// The summary must appear after exactly n answers, all of them right. For n = 1 that
			// reads "las 1 preguntas" with 1 right and 0 wrong.
			assertEquals("Tu resultado en las " + n + " preguntas es de:\n\tAciertos: " + n + "\n\tFallos: 0",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}
}
