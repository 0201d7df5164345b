/*
 * Runs a German article quiz over a word list read from external storage. On create it builds the
 * path from the stored idioma_elegido folder and fichero name, parses it with XmlParser, and asks
 * for the article of each German word in turn. Each of the three buttons tests one article, counts
 * a hit or a miss and calls tratarRespuesta. That call advances to the next word or, after the
 * last one, adds this run's totals to the stored aciertos and fallos and hides the buttons.
 * contador is the shared index, and salir makes any dialog's Ok button close the activity.
 */
package com.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ejercicioA extends Activity {
	Palabra palabra_act;
	List<Palabra> palabras;
	// Declaración de las variables necesarias para gestionar los
	// SharedPreferences.
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int aciertos;
	int fallos;
	boolean salir = false;
	int contador;

	// Declaración de vbles que necesitaremos
	String pregunta;
	// La ruta del fichero
	String ruta_fichero;
	// Estado de la tarjeta SD.
	String estado;

	// Un TextView para la pregunta.
	TextView escribe;
	TextView textoFinal;
	TextView numero;
	LayoutInflater inflater;
	// Botones.
	Button b_opcionA;
	Button b_opcionB;
	Button b_opcionC;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ejercicioa);
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit();
		String fichero_idioma_elegido = prefs.getString("fichero", "");

		String idioma_elegido = prefs.getString("idioma_elegido", "");

		ruta_fichero = Environment.getExternalStorageDirectory()
				.getAbsolutePath();

		// For example, idioma_elegido de and fichero lista.xml give the storage root followed by
		// /Koalang/de/lista.xml.
		ruta_fichero = ruta_fichero.concat("/Koalang/" + idioma_elegido + "/"
				+ fichero_idioma_elegido);
		escribe = (TextView) findViewById(R.id.textView2);
		textoFinal = (TextView) findViewById(R.id.textView1);
		numero = (TextView) findViewById(R.id.numero);

		escribe.setText("");
		System.out.println("ruta fichero: " + ruta_fichero);
		// Comprobación del estado de la tarjeta SD.
		estado = Environment.getExternalStorageState();
		// A read-only mount is enough because the file is only read.
		if (estado.equals(Environment.MEDIA_MOUNTED)
				|| estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			// Si la tarjeta está montada.
			try {
				XmlParser parseador = new XmlParser(ruta_fichero);
				palabras = parseador.parse();
				// contador is the zero-based index of the word currently asked.
				this.contador = 0;
				// An empty list throws here. It is logged and shown below, and the question stays
				// blank.
				palabra_act = palabras.get(contador);
				actualizaEscribe(palabra_act.getPalabra_de());

				// El listener para los botones.
				b_opcionA = (Button) findViewById(R.id.boton_opcionA);
				b_opcionA.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// contador moves on before tratarRespuesta, which reads it to load the
						// next word.
						contador++;
						// Button A is right only for the exact text der; the comparison is
						// case-sensitive, and every entry needs an articulo_de because a null one
						// throws here.
						if (palabra_act.getArticulo_de().equals("der")) {
							aciertos++;
							Toast.makeText(ejercicioA.this, "¡CORRECTO!",
									Toast.LENGTH_SHORT).show();
							tratarRespuesta();

						}

						else {
							fallos++;
							// The message is built before tratarRespuesta replaces palabra_act, so
							// it names the article of the word just answered.
							mensajeDialog("Incorrecto",
									"La respuesta correcta es: "
											+ palabra_act.getArticulo_de().toUpperCase());
							tratarRespuesta();

						}
					}
				});
				// El listener para los botones.
				b_opcionB = (Button) findViewById(R.id.boton_opcionB);
				b_opcionB.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						contador++;
						// Button B is right only for the exact text die.
						if (palabra_act.getArticulo_de().equals("die")) {
							aciertos++;
							Toast.makeText(ejercicioA.this, "¡CORRECTO!",
									Toast.LENGTH_LONG).show();
							tratarRespuesta();

						} else {
							fallos++;
							mensajeDialog("Incorrecto",
									"La respuesta correcta es: "
											+ palabra_act.getArticulo_de().toUpperCase());
							tratarRespuesta();
						}
					}
				});

				// El listener para los botones.
				b_opcionC = (Button) findViewById(R.id.boton_opcionC);
				b_opcionC.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						contador++;
						// Button C is right only for the exact text das.
						if (palabra_act.getArticulo_de().equals("das")) {
							aciertos++;
							Toast.makeText(ejercicioA.this, "¡CORRECTO!",
									Toast.LENGTH_LONG).show();
							tratarRespuesta();
						} else {
							fallos++;
							mensajeDialog("Incorrecto",
									"La respuesta correcta es: "
											+ palabra_act.getArticulo_de().toUpperCase());
							tratarRespuesta();
						}
					}
				});
			} catch (Exception ex) {
				// This is reached for a missing file, XML errors wrapped by XmlParser, or an empty
				// list, and in those cases the buttons get no listeners.
				Log.e("Ficheros", "Error al leer fichero desde tarjeta SD"
						+ ex.toString());
				Toast.makeText(this, "Error al leer fichero desde tarjeta SD",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	public String itemAleatorio(List<Palabra> lista) {
		return "";
	}

	public void actualizaEscribe(String p) {
		escribe.setText("¿Cuál es el artículo que corresponde a la palabra " + p
				+ "?");
		// With contador 0 and 10 words this shows 1\10; the literal holds a single backslash.
		numero.setText((contador + 1) + "\\" + palabras.size());
	}

	public void tratarRespuesta() {
		// With 10 words, the tenth click leaves contador at 10, which is not below 10, so the run
		// ends.
		if (this.contador < palabras.size()) {
			palabra_act = palabras.get(contador);
			actualizaEscribe(palabra_act.getPalabra_de());
		} else {
			escribe.setText("Presiona atrás para continuar");
			// Totals are stored as strings, and the default 0 covers the first run; parseInt
			// throws on a stored value that is not a number.
			int aciertos_ant = Integer.parseInt(prefs.getString("aciertos", "0"));
			// salir is set before the dialog appears, and the Ok listener reads it only at click
			// time. Any dialog still open, including the Incorrecto one for the last answer,
			// therefore closes the activity.
			this.salir = true;
			mensajeDialog("Resultado final",
					"Tu resultado en las " + this.palabras.size()
							+ " preguntas es de:\n\tAciertos: " + this.aciertos
							+ "\n\tFallos: " + this.fallos);
			// The dialog text is built first, so it shows only this run's counts. For example, a
			// stored 5 plus 3 hits now saves 8.
			aciertos += aciertos_ant;
			editor.putString("aciertos", Integer.toString(aciertos));
			
			System.out.println("guardo los aciertos de la pantalla completa");
			int fallos_ant = Integer.parseInt(prefs.getString("fallos", "0"));
			fallos += fallos_ant;
			editor.putString("fallos", Integer.toString(fallos));
			editor.commit();
			escribe.setText("Ejercicio terminado");
			// Hiding the buttons prevents further clicks, each of which would take the else branch
			// again and add the totals a second time.
			b_opcionA.setVisibility(View.INVISIBLE);
			b_opcionB.setVisibility(View.INVISIBLE);
			b_opcionC.setVisibility(View.INVISIBLE);
			System.out.println("se acabo del todo");
		}
	}

	/**
	 * Inflates the ejercicioa_correcto layout with the band_aleman image and shows it as a short
	 * toast at the bottom of the screen.
	 */
	public void mensajeToast(String texto) {
		inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.ejercicioa_correcto,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		ImageView image = (ImageView) layout.findViewById(R.id.image);
		image.setImageResource(R.drawable.band_aleman);

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * show returns at once, so the code that called this keeps running, and tratarRespuesta
	 * updates the screen while the dialog is still open.
	 */
	public void mensajeDialog(String titulo, String texto) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(titulo);
		alert.setMessage(texto);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (salir) {
					System.out.println("he pulsado salir");
					dialog.cancel();
					System.out.println("dialogo cancelado");
					finish();
				}
				dialog.cancel();
			}
		});

		alert.show();
	}
}
