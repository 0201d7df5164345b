package com.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

/**
 * Shows a fixed layout with the shared options menu.
 */
public class progreso extends Activity{

	Button b_continuar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progreso);

	}

	/* Crear el menú*/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflamos el menú; Esto añade Añadir elementos a la barra de acción
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	
    /* Qué pasa cuando se hace click en algún elemento del menú */	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.menu_inicio:
	    	// Finishing returns to the screen that opened this one.
	    	finish();
	    	return true;
	    case R.id.menu_lista: 
	    	// These items do nothing but return true, so the system treats them as handled. The
	    	// default returns false for items this menu does not know.
	    	return true;	
	    case R.id.menu_usuario: 
	    	return true;
	    case R.id.menu_progreso: 
	    	return true;
	    case R.id.menu_estadisticas: 
	    	return true;	    	
	    case R.id.menu_acercade: 
	    	startActivity(new Intent(this, acercade.class));
	    	return true;
	      default:
	      return false;
	    }
	}	
	
}
