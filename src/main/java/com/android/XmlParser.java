/*
 * Parses a UTF-8 XML word list into Palabra objects using android.sax listeners. The constructor
 * only records the path, and parse wires listeners to a resources root. Each direct palabra child
 * of that root becomes one Palabra, filled field by field from its child elements' text and
 * collected in document order. The entry being built lives in the palabraActual field, which all
 * listeners share, so the start listener must create it before any child text arrives. Read and
 * parse failures reach the caller as a RuntimeException.
 */
package com.android;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class XmlParser {
	private File fichero;
	private String ruta_fichero;
	/**
	 * Replaced at each palabra start tag and appended at its end tag; every text listener in
	 * between writes into this one object.
	 */
	private Palabra palabraActual;
	
	public XmlParser(String ruta) {
		this.ruta_fichero = ruta;
		this.fichero = new File(this.ruta_fichero);
		System.out.println(fichero.toString());
	}
	
	public List<Palabra> parse() {
		final List<Palabra> palabras = new ArrayList<Palabra>();
		RootElement root = new RootElement("resources");
		// Only palabra elements directly under resources are matched, and only their direct
		// children with the names below fill fields.
		Element palabra = root.getChild("palabra");
		palabra.setStartElementListener(new StartElementListener(){
			public void start(Attributes attributes) {
				palabraActual = new Palabra();
			}
		});
		palabra.setEndElementListener(new EndElementListener(){
			public void end() {
				// Appending at the end tag adds each entry once with whatever children it had; a
				// child that is absent leaves that field null.
				palabras.add(palabraActual);
			}
		});
		palabra.getChild("posicion").setEndTextElementListener(new EndTextElementListener(){

			@Override
			public void end(String body) {
				palabraActual.setPosicion(body);
			}
			
		});
		palabra.getChild("articulo_es").setEndTextElementListener(new EndTextElementListener(){

			@Override
			public void end(String body) {
				palabraActual.setArticulo_es(body);
			}
			
		});
		palabra.getChild("palabra_es").setEndTextElementListener(new EndTextElementListener(){

			@Override
			public void end(String body) {
				palabraActual.setPalabra_es(body);
			}
			
		});
		palabra.getChild("articulo_de").setEndTextElementListener(new EndTextElementListener(){

			@Override
			public void end(String body) {
				palabraActual.setArticulo_de(body);
			}
			
		});
		palabra.getChild("palabra_de").setEndTextElementListener(new EndTextElementListener(){

			@Override
			public void end(String body) {
				palabraActual.setPalabra_de(body);
			}
			
		});
		palabra.getChild("palabra_en").setEndTextElementListener(new EndTextElementListener(){

			@Override
			public void end(String body) {
				palabraActual.setPalabra_en(body);
			}
			
		});

		// The bytes are decoded as UTF-8, and try-with-resources closes the reader, and with it
		// the file stream, even when parsing throws.
		try (Reader reader = new InputStreamReader(this.getInputStream(),"UTF-8")) {
			Xml.parse(reader, root.getContentHandler());
			
		} catch (Exception e) {
			// Parser and I/O errors are wrapped so that callers only ever see an unchecked
			// exception.
			throw new RuntimeException(e);
		}
		return palabras;
	}
	private InputStream getInputStream() {
		try {
			// A missing file raises FileNotFoundException, an IOException, which is rethrown
			// unchecked.
			InputStream is = new FileInputStream(fichero);
			System.out.println("el inputstream con ñ es:"+is);
			return is;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
