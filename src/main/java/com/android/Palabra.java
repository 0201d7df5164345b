/*
 * Holds one vocabulary entry as plain strings: a position, a Spanish article and word, a German
 * article and word, and an English word, each null until its setter runs.
 */
package com.android;

public class Palabra {
	
	/**
	 * Kept as the raw text of the posicion element that XmlParser reads; nothing here converts it
	 * to a number.
	 */
	private String posicion;
	private String articulo_es;
	private String palabra_es;
	private String articulo_de;
	private String palabra_de;
	private String palabra_en;
	
	public String getPosicion(){
		return this.posicion;
	}
	
	public String getArticulo_es() {
		return this.articulo_es;
	}

	public String getPalabra_es() {
		return this.palabra_es;
	}
	
	public String getArticulo_de() {
		return this.articulo_de;
	}

	public String getPalabra_de() {
		return this.palabra_de;
	}

	public String getPalabra_en() {
		return this.palabra_en;
	}
	
	public void setPosicion(String p){
		this.posicion = p;
	}
	
	public void setArticulo_es(String aes) {
		this.articulo_es = aes;
	}

	public void setPalabra_es(String pes) {
		this.palabra_es = pes;
	}
	
	public void setArticulo_de(String ade) {
		this.articulo_de = ade;
	}

	public void setPalabra_de(String pde) {
		this.palabra_de = pde;
	}

	public void setPalabra_en(String pen) {
		this.palabra_en = pen;
	}
}
