/*
 * Offers three exercises for a card of type 0. Each button stores its exercise code under
 * tipo_ejercicio in the shared preferences, commits it, starts the matching exercise screen and
 * closes this chooser. The category chooser opens this screen for type 0 in either language, and
 * the card's file and names were stored there before this screen started.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class opcion_ejercicios00de extends Activity {
	
	Button b_ejercicioA;
	Button b_ejercicioBes_de;
	Button b_ejercicioBde_es;
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opcion_ejercicios00de);
		
		b_ejercicioA = (Button)findViewById(R.id.boton_ejercicioA);
		b_ejercicioBes_de = (Button)findViewById(R.id.boton_ejercicioBes_de);
		b_ejercicioBde_es = (Button)findViewById(R.id.boton_ejercicioBde_es);
		
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit(); 
		

		b_ejercicioA.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				editor.putString("tipo_ejercicio", "A"); 
				editor.commit();
			    // The three buttons differ only in the stored code and the screen they start; the
			    // code and the screen class name use the same spelling here.
			    final Intent i3 = new Intent(opcion_ejercicios00de.this, ejercicioA.class);
				startActivity(i3);
				// Finishing removes this chooser from the back stack, so leaving the exercise
				// returns to the category list.
				finish();
				
			}
		});		
		

		b_ejercicioBes_de.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				editor.putString("tipo_ejercicio", "Bes_de"); 
				editor.commit();
			    final Intent i3 = new Intent(opcion_ejercicios00de.this, ejercicioBes_de.class);
				startActivity(i3);
				finish();
				
			}
		});		
		

		b_ejercicioBde_es.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				System.out.println("aaaaa");
				editor.putString("tipo_ejercicio", "Bde_es"); 
				editor.commit();
				System.out.println("aaaaabbbbbbbb");
			    final Intent i3 = new Intent(opcion_ejercicios00de.this, ejercicioBde_es.class);
				startActivity(i3);
				finish();
				
			}
		});			
		
		
		
	}


}
