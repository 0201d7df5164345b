/*
 * The test classes share these helpers. palabra builds the XML of one word and TRES_PALABRAS joins
 * three of them. carpeta mounts storage and creates a language's folder, and escribe writes a file
 * there in UTF-8. elige also stores the language and file name, so an exercise built next opens
 * that card.
 */
package com.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Card files on Robolectric's mounted SD card, and the preferences that the screens share. */
final class Tarjetas {
	/** Three words: perro/der Hund/dog, flor/die Blume/flower, libro/das Buch/book. */
	static final String TRES_PALABRAS = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"
			+ palabra("1", "el", "perro", "der", "Hund", "dog")
			+ palabra("2", "la", "flor", "die", "Blume", "flower")
			+ palabra("3", "el", "libro", "das", "Buch", "book") + "</resources>";

	static String palabra(String posicion, String art_es, String es, String art_de, String de, String en) {
		return "<palabra><posicion>" + posicion + "</posicion><articulo_es>" + art_es + "</articulo_es><palabra_es>"
				+ es + "</palabra_es><articulo_de>" + art_de + "</articulo_de><palabra_de>" + de
				+ "</palabra_de><palabra_en>" + en + "</palabra_en></palabra>";
	}

	static File carpeta(String idioma) {
		// Marks storage mounted on every call, so any test that writes or lists cards finds the SD
		// card present.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File carpeta = new File(Environment.getExternalStorageDirectory(), "Koalang/" + idioma);
		// mkdirs returns false when the folder already exists; the result is ignored, so repeated
		// calls are harmless.
		carpeta.mkdirs();
		return carpeta;
	}

	static void escribe(String idioma, String fichero, String contenido) throws Exception {
		// Overwrites any file of the same name, and writing UTF-8 bytes keeps accented words such
		// as año intact.
		Files.write(new File(carpeta(idioma), fichero).toPath(), contenido.getBytes(StandardCharsets.UTF_8));
	}

	/** Puts the card where the exercises look for it, as elige_categoria would have chosen it. */
	static void elige(String idioma, String fichero, String contenido) throws Exception {
		escribe(idioma, fichero, contenido);
		// commit writes synchronously, so an activity built right after this call already reads
		// both keys.
		prefs().edit().putString("idioma_elegido", idioma).putString("fichero", fichero).commit();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
	}
}
