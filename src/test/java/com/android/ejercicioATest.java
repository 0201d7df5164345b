/*
 * Runs the article quiz on the three-word card, chosen with Tarjetas.elige under a file name whose
 * middle field is 0. Every answer, right or wrong, shows a toast or an alert and moves on to the
 * next word. After the last word a summary dialog appears, the run's counts are added to the
 * stored totals, and its OK button finishes the activity. The tests read the fields aciertos and
 * fallos directly, so both must stay visible to the package.
 */
package com.android;

import static com.android.Tarjetas.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The article quiz over der Hund, die Blume and das Buch; buttons A, B and C answer der, die and das. */
@RunWith(RobolectricTestRunner.class)
public class ejercicioATest {

	private ejercicioA abre() throws Exception {
		Tarjetas.elige("de", "animales.0.perro.xml", Tarjetas.TRES_PALABRAS);
		return Robolectric.buildActivity(ejercicioA.class).setup().get();
	}

	private static String texto(ejercicioA activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String mensaje() {
		// Reads the message of the most recent AlertDialog, so each call sees only the last dialog
		// shown.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void articuloCorrectoCuentaYPasaALaSiguiente() throws Exception {
		ejercicioA activity = abre();
		assertTrue(texto(activity, R.id.textView2).contains("Hund"));
		// The counter is written as the current number, a backslash, then the total.
		assertEquals("1\\3", texto(activity, R.id.numero));
		activity.findViewById(R.id.boton_opcionA).performClick();
		assertEquals("¡CORRECTO!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.aciertos);
		assertTrue(texto(activity, R.id.textView2).contains("Blume"));
		assertEquals("2\\3", texto(activity, R.id.numero));
	}

	@Test
	public void articuloIncorrectoNombraElCorrecto() throws Exception {
		ejercicioA activity = abre();
		activity.findViewById(R.id.boton_opcionC).performClick();
		// C answers das while Hund takes der, so the dialog names the right article in capitals.
		assertEquals("La respuesta correcta es: DER", mensaje());
		assertEquals(1, activity.fallos);
	}

	@Test
	public void alFinalMuestraElResultadoYSumaLosTotales() throws Exception {
		prefs().edit().putString("aciertos", "5").putString("fallos", "1").commit();
		ejercicioA activity = abre();
		// Worked run: Hund takes der, so A is right. Blume takes die, so A is wrong. Buch takes
		// das, so C is right. The run scores 2 right and 1 wrong, which added to the stored 5 and
		// 1 gives 7 and 2.
		activity.findViewById(R.id.boton_opcionA).performClick();
		activity.findViewById(R.id.boton_opcionA).performClick();
		activity.findViewById(R.id.boton_opcionC).performClick();
		assertEquals("Tu resultado en las 3 preguntas es de:\n\tAciertos: 2\n\tFallos: 1", mensaje());
		assertEquals("7", prefs().getString("aciertos", null));
		assertEquals("2", prefs().getString("fallos", null));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog's button click is delivered through a message on the main looper, so the
		// looper must be idled before finish takes effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mensajeToastMuestraLaBandera() throws Exception {
		ejercicioA activity = abre();
		activity.mensajeToast("¡CORRECTO!");
		ImageView bandera = (ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.image);
		// With the card chosen under de, the toast's custom view must show the band_aleman
		// drawable.
		assertEquals(R.drawable.band_aleman, shadowOf(bandera.getDrawable()).getCreatedFromResId());
	}
}
