/*
 * Checks XmlParser against card files written through Tarjetas. The words must come back in file
 * order with every field set, a missing element must leave its getter null, and a missing file
 * must surface as a RuntimeException.
 */
package com.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

	private static String ruta(String fichero) {
		// XmlParser takes an absolute path, so this resolves the name inside the de card folder
		// and creates that folder if needed.
		return new File(Tarjetas.carpeta("de"), fichero).getAbsolutePath();
	}

	@Test
	public void devuelveLasPalabrasEnElOrdenDelFichero() throws Exception {
		Tarjetas.escribe("de", "t.xml", Tarjetas.TRES_PALABRAS);
		List<Palabra> palabras = new XmlParser(ruta("t.xml")).parse();
		assertEquals(3, palabras.size());
		Palabra primera = palabras.get(0);
		assertEquals("1", primera.getPosicion());
		assertEquals("el", primera.getArticulo_es());
		assertEquals("perro", primera.getPalabra_es());
		assertEquals("der", primera.getArticulo_de());
		assertEquals("Hund", primera.getPalabra_de());
		assertEquals("dog", primera.getPalabra_en());
		assertEquals("Blume", palabras.get(1).getPalabra_de());
		assertEquals("Buch", palabras.get(2).getPalabra_de());
	}

	@Test
	public void elementoAusenteDaNull() throws Exception {
		// The file has no XML declaration and holds a non-ASCII word, and only palabra_es is
		// present in it.
		Tarjetas.escribe("de", "t.xml", "<resources><palabra><palabra_es>año</palabra_es></palabra></resources>");
		Palabra palabra = new XmlParser(ruta("t.xml")).parse().get(0);
		assertEquals("año", palabra.getPalabra_es());
		assertNull(palabra.getPalabra_de());
	}

	@Test(expected = RuntimeException.class)
	public void ficheroQueNoExisteLanzaRuntimeException() {
		// This path is never written, so the parse must fail with an unchecked exception rather
		// than return an empty list.
		new XmlParser(ruta("no_existe.xml")).parse();
	}
}
