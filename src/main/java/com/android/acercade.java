/*
 * Shows the about screen from its layout, with no state or behaviour of its own.
 */
package com.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pantalla "Acerca de": muestra el título y la versión.
 */
public class acercade extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acercade);

	}

}
