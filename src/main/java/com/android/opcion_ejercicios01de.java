/*
 * Offers two exercises for a card of type 1, or of any type number other than 0 and 2, when the
 * chosen language is German. Each button commits its code under tipo_ejercicio, starts the
 * matching exercise screen and closes this chooser.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class opcion_ejercicios01de extends Activity {
	
	Button b_ejercicioBes_de;
	Button b_ejercicioBde_es;
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opcion_ejercicios01de);
		
		b_ejercicioBes_de = (Button)findViewById(R.id.boton_ejercicioBes_de);
		b_ejercicioBde_es = (Button)findViewById(R.id.boton_ejercicioBde_es);
		
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit(); 
		

		b_ejercicioBes_de.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				editor.putString("tipo_ejercicio", "Bes_de"); 
				editor.commit();
			    final Intent i3 = new Intent(opcion_ejercicios01de.this, ejercicioBes_de.class);
				startActivity(i3);
				// Finishing here means going back from the exercise returns to the category list,
				// not to this chooser.
				finish();
				
			}
		});		
		

		b_ejercicioBde_es.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				System.out.println("aaaaa");
				editor.putString("tipo_ejercicio", "Bde_es"); 
				editor.commit();
				System.out.println("aaaaabbbbbbbb");
			    final Intent i3 = new Intent(opcion_ejercicios01de.this, ejercicioBde_es.class);
				startActivity(i3);
				finish();
				
			}
		});		
		
	}


}
