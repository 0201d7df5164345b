/*
 * Welcome screen that keeps the user's name in the MisPreferencias preferences and leads to
 * elige_idioma. On create it reads bienve_usuario, where the default Usuario means no name is
 * saved; with a saved name it hides the name field and greets the user instead. Typing enables the
 * start button. Its click saves a non-empty name, resets idioma_elegido and opens elige_idioma.
 * The options menu starts progreso, the PieGraph statistics intent or acercade, or finishes the
 * activity.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class bienvenida extends Activity {

	Button b_comenzar;
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	TextView escribe;
	private EditText nombre;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit();
		nombre = (EditText) findViewById(R.id.bienve_usuario);
		escribe = (TextView) findViewById(R.id.bienve_escribe);

		// The default Usuario stands for no saved name, so someone who saved exactly Usuario still
		// sees the entry field.
		if (!prefs.getString("bienve_usuario", "Usuario").toString().equals(
				"Usuario")) {
			// Usuario ya guardado: se oculta el campo del nombre y se saluda
			nombre.setVisibility(View.INVISIBLE);
			escribe.setGravity(Gravity.CENTER);
			escribe.setTextSize(20);
			escribe.setPadding(150, 0, 0, 0);
			escribe.setText("Hola "
					+ prefs.getString("bienve_usuario", "Usuario").toString()
					+ ", ¿estás preparad@?");
		}

		b_comenzar = (Button) findViewById(R.id.bienve_comenzar);
		// The button starts disabled only when the stored name is the empty string; with the
		// default Usuario it stays enabled.
		if (prefs.getString("bienve_usuario", "Usuario").length() == 0)
			b_comenzar.setEnabled(false);
		nombre.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable editable) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Any edit enables the button, including one that empties the field.
				b_comenzar.setEnabled(true);
			}

		});
		b_comenzar.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// With an empty field nothing is saved, and the stored name and language are kept
				// while the screen still moves on.
				if (nombre.getText().length() != 0) {
					editor.putString("bienve_usuario", nombre.getText()
							.toString());
					// Saving a new name also clears idioma_elegido, which ejercicioA reads to
					// build its word-file path.
					editor.putString("idioma_elegido", "");
					// commit writes synchronously, so the next screen reads the new values.
					editor.commit();
				}
				Intent i = new Intent(bienvenida.this, elige_idioma.class);
				startActivity(i);
			}

		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		return true;

	}

	public boolean onOptionsItemSelected(MenuItem item) {

		// The lista, inicio and usuario items are consumed without any action; unknown ids return
		// false so the framework may handle them.
		boolean resultado = true;
		switch (item.getItemId()) {

		case R.id.menu_progreso:
			Intent intent_progreso = new Intent(this, progreso.class);
			startActivity(intent_progreso);
			break;

		case R.id.menu_estadisticas:
			// The statistics screen is started from an Intent that PieGraph builds for this
			// context.
			PieGraph pie = new PieGraph();
			Intent intent_estadisticas = pie.getIntent(this);

			startActivity(intent_estadisticas);

			break;

		case R.id.menu_acercade:
			Intent intent_acercade = new Intent(this, acercade.class);
			startActivity(intent_acercade);
			break;
		case R.id.menu_salir:
			finish();
			break;
		case R.id.menu_lista:
			break;
		case R.id.menu_inicio:
			break;
		case R.id.menu_usuario:
			break;
		default:
			resultado = false;
		}

		return resultado;

	}
}
