/*
 * Two buttons store the language code de or en under idioma_elegido in the shared preferences and
 * then open the category chooser, which reads that key to pick its folder.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class elige_idioma extends Activity{

	Button b_aleman;
	Button b_ingles;
	SharedPreferences prefs;
	SharedPreferences.Editor editor; 
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elige_idioma);
		
		b_aleman = (Button)findViewById(R.id.boton_aleman);
		b_ingles = (Button)findViewById(R.id.boton_ingles);
	
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit(); 

		
		b_aleman.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// The value is committed before the next screen starts, so the category chooser
				// reads the new language in its onCreate.
				editor.putString("idioma_elegido", "de"); 
				editor.commit();
				Intent i = new Intent(elige_idioma.this, elige_categoria.class);
				startActivity(i);
				
			}
		});	
		
		b_ingles.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				editor.putString("idioma_elegido", "en"); 
				editor.commit();
				Intent i = new Intent(elige_idioma.this, elige_categoria.class);
				startActivity(i);
				
			}
		});		
	}

}
