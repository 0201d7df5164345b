/*
 * Drives the category chooser over card files named category.type.name.xml in the chosen
 * language's folder. The first list shows each category once, and picking a category reveals a
 * second list with that category's card names. Picking a card stores its file, category, type and
 * name, then opens the exercise chooser for that type and language. A folder with no files raises
 * a toast.
 */
package com.android;

import static com.android.Tarjetas.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class elige_categoriaTest {

	/**
	 * Every file gets the same three-word content, since only the file names feed the lists.
	 */
	private elige_categoria abre(String idioma, String... ficheros) throws Exception {
		for (String fichero : ficheros) {
			Tarjetas.escribe(idioma, fichero, Tarjetas.TRES_PALABRAS);
		}
		prefs().edit().putString("idioma_elegido", idioma).commit();
		return Robolectric.buildActivity(elige_categoria.class).setup().get();
	}

	private static List<String> filas(ListView lista) {
		List<String> filas = new ArrayList<String>();
		Adapter adaptador = lista.getAdapter();
		for (int i = 0; i < adaptador.getCount(); i++) {
			filas.add((String) adaptador.getItem(i));
		}
		return filas;
	}

	/** The field of each listed file name, in the order that the folder lists them. */
	private static List<String> campo(String idioma, int campo, String categoria) {
		// The expected rows come from the folder's own listing because File.list promises no
		// order. A repeated field is kept only at its first appearance, matching the one row per
		// category that the screen must show.
		List<String> esperado = new ArrayList<String>();
		for (String fichero : Tarjetas.carpeta(idioma).list()) {
			// Worked case: animales.1.perro.xml splits into animales, 1, perro and xml, so field 0
			// is the category, 1 the type and 2 the card name.
			String[] partes = fichero.split("\\.");
			if ((categoria == null || categoria.equals(partes[0])) && !esperado.contains(partes[campo])) {
				esperado.add(partes[campo]);
			}
		}
		return esperado;
	}

	@Test
	public void muestraCadaCategoriaDelIdiomaUnaVez() throws Exception {
		// A de file written alongside must not show up in the en list.
		Tarjetas.escribe("de", "colores.1.rojo.xml", Tarjetas.TRES_PALABRAS);
		// Two animales files must still give a single animales row.
		elige_categoria activity = abre("en", "animales.1.perro.xml", "casa.2.mesa.xml", "animales.0.gato.xml");
		assertEquals(campo("en", 0, null), filas((ListView) activity.findViewById(R.id.LstOpciones)));
	}

	@Test
	public void tocarUnaCategoriaMuestraSusTarjetas() throws Exception {
		elige_categoria activity = abre("de", "animales.1.perro.xml", "casa.2.mesa.xml", "animales.0.gato.xml");
		ListView categorias = (ListView) activity.findViewById(R.id.LstOpciones);
		ListView tarjetas = (ListView) activity.findViewById(R.id.LstOpciones2);
		assertEquals(View.INVISIBLE, tarjetas.getVisibility());
		// The position is found from the row text, so the test does not depend on the listing
		// order; the clicked view passed is null.
		categorias.performItemClick(null, filas(categorias).indexOf("animales"), 0);
		assertEquals(View.VISIBLE, tarjetas.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.eligeTarjeta).getVisibility());
		assertEquals(campo("de", 2, "animales"), filas(tarjetas));
	}

	@Test
	public void tocarUnaTarjetaLaGuardaYAbreElSelectorDeSuTipo() throws Exception {
		// The card types are 0, 1, 2 and 7. The cases require type 7 to open the same chooser as
		// type 1, and type 0 is checked only under de.
		String[] ficheros = { "a.0.cero.xml", "a.1.uno.xml", "a.2.dos.xml", "a.7.siete.xml" };
		Object[][] casos = {
				{ "de", "a.0.cero.xml", opcion_ejercicios00de.class },
				{ "de", "a.1.uno.xml", opcion_ejercicios01de.class }, { "en", "a.1.uno.xml", opcion_ejercicios01en.class },
				{ "de", "a.2.dos.xml", opcion_ejercicios02de.class }, { "en", "a.2.dos.xml", opcion_ejercicios02en.class },
				{ "de", "a.7.siete.xml", opcion_ejercicios01de.class }, { "en", "a.7.siete.xml", opcion_ejercicios01en.class } };
		for (Object[] caso : casos) {
			String[] partes = ((String) caso[1]).split("\\.");
			// All four files share category a, so the first category row, position 0, is that
			// category.
			elige_categoria activity = abre((String) caso[0], ficheros);
			((ListView) activity.findViewById(R.id.LstOpciones)).performItemClick(null, 0, 0);
			ListView tarjetas = (ListView) activity.findViewById(R.id.LstOpciones2);
			tarjetas.performItemClick(null, filas(tarjetas).indexOf(partes[2]), 0);
			assertEquals(caso[1], prefs().getString("fichero", null));
			assertEquals("a", prefs().getString("categoria", null));
			assertEquals(partes[1], prefs().getString("tipo_tarjeta", null));
			assertEquals(partes[2], prefs().getString("nombre_tarjeta", null));
			// Reads the first Intent started by this fresh activity, so launches from earlier
			// cases do not get in the way.
			assertEquals(((Class<?>) caso[2]).getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void sinFicherosAvisa() {
		// No file is written and no language is stored. The screen must still come up and report
		// that no category is available.
		Tarjetas.carpeta("de");
		Robolectric.buildActivity(elige_categoria.class).setup();
		assertEquals("NO HAY NINGUNA CATEGORÍA DISPONIBLE", ShadowToast.getTextOfLatestToast());
	}
}
