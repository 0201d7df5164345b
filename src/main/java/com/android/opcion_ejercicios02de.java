/*
 * Offers two exercises for a card of type 2 when the chosen language is German. Each button
 * commits a code under tipo_ejercicio, starts an exercise screen and closes this chooser, so going
 * back returns to the category list.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class opcion_ejercicios02de extends Activity {
	
	Button b_ejercicioBes_de;
	Button b_ejercicioBde_es;
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opcion_ejercicios02de);
		
		b_ejercicioBes_de = (Button)findViewById(R.id.boton_ejercicioBes_de);
		b_ejercicioBde_es = (Button)findViewById(R.id.boton_ejercicioBde_es);
		
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit(); 
		

		b_ejercicioBes_de.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The code stored is the same as the type 1 screen uses, while the screen started
				// is the C exercise, so the stored code alone does not tell type 1 and type 2
				// apart.
				editor.putString("tipo_ejercicio", "Bes_de"); 
				editor.commit();
			    final Intent i3 = new Intent(opcion_ejercicios02de.this, ejercicioCes_de.class);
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
			    final Intent i3 = new Intent(opcion_ejercicios02de.this, ejercicioCde_es.class);
				startActivity(i3);
				finish();
				
			}
		});		
		
	}


}
