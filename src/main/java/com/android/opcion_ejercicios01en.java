/*
 * Offers two exercises for a card of type 1, or of any type number other than 0 and 2, when the
 * chosen language is English. Each button commits a code under tipo_ejercicio, starts an exercise
 * screen and closes this chooser.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class opcion_ejercicios01en extends Activity {
	
	Button b_ejercicioBes_en;
	Button b_ejercicioBen_es;
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opcion_ejercicios01en);
		
		b_ejercicioBes_en = (Button)findViewById(R.id.boton_ejercicioBes_en);
		b_ejercicioBen_es = (Button)findViewById(R.id.boton_ejercicioBen_es);
		
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit(); 
		

		b_ejercicioBes_en.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The stored codes are the same strings as on the German screen, Bes_de and
				// Bde_es, although the screens started are the English ones.
				editor.putString("tipo_ejercicio", "Bes_de"); 
				editor.commit();
			    final Intent i3 = new Intent(opcion_ejercicios01en.this, ejercicioBes_en.class);
				startActivity(i3);
				finish();
				
			}
		});		
		

		b_ejercicioBen_es.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				editor.putString("tipo_ejercicio", "Bde_es"); 
				editor.commit();
			    final Intent i3 = new Intent(opcion_ejercicios01en.this, ejercicioBen_es.class);
				startActivity(i3);
				finish();
				
			}
		});		
		
	}


}
