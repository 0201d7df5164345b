/*
 * Runs a vocabulary quiz: it reads a word list from an XML file on external storage, asks for the
 * Spanish meaning of each German word in list order, and offers three buttons with Spanish words.
 * onCreate builds the file path from saved preferences, parses it and shows the first question.
 * Each button click scores the answer against palabra_act and calls tratarRespuesta.
 * tratarRespuesta either moves to the next word through generaAleatorios and pintarBotones, or
 * adds the session's hits and misses to the totals kept in preferences. It then closes the screen
 * from the final dialog.
 */
package com.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ejercicioCde_es extends Activity {

	/**
	 * The word being asked; the click handlers compare against it, so it is replaced only after a
	 * click has been scored.
	 */
	Palabra palabra_act;

	List<Palabra> palabras;

	String ruta_fichero;

	String estado;

	TextView escribe,textoFinal;

	SharedPreferences prefs;

	SharedPreferences.Editor editor;

	String lenguaje;

	String pregunta;

	Button b_opcionA,b_opcionB,b_opcionC;

	/**
	 * contador is both the index of the current word and the index of the correct option; random1
	 * and random2 index the two other options; aciertos and fallos count this session until the
	 * last answer turns them into stored totals.
	 */
	int contador,aciertos,fallos,random1,random2;

	/**
	 * Set only after the last answer, so that the OK of that final dialog closes the activity.
	 */
	boolean salir=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ejercicioc);
		System.out.println("aaaaa");
		// The same preferences store supplies the file and language and later receives the
		// aciertos and fallos totals.
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit();

		String fichero = prefs.getString("fichero", "");
		String idioma = prefs.getString("idioma_elegido","");

		System.out.println("aaaaa2");
		// Any other value, including the empty default, gives "inglés".
		if(idioma.equals("de")){
			lenguaje="alemán";
		}else{
			lenguaje="inglés";
		}


		System.out.println("aaaaa3");
		ruta_fichero = Environment.getExternalStorageDirectory().getAbsolutePath();
		// For example idioma "de" and fichero "a.xml" give <storage root>/Koalang/de/a.xml.
		ruta_fichero = ruta_fichero.concat("/Koalang/"+idioma+"/"+fichero);


		escribe = (TextView) findViewById(R.id.textView2);
		escribe.setText(""); 


		System.out.println("ruta fichero: "+ruta_fichero);


		estado = Environment.getExternalStorageState();

		// When storage is not mounted nothing below runs: the question stays blank, no listeners
		// are set and no message is shown.
		if (estado.equals(Environment.MEDIA_MOUNTED) || estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			try {
				XmlParser parseador = new XmlParser(ruta_fichero);  //cargamos una nueva variable con el parseador cargado el path del archivo

				palabras = parseador.parse(); 
				contador=0;
				// An empty list makes this throw, which the catch below turns into a log entry, a
				// message and an empty question.
				palabra_act=palabras.get(contador);
				actualizaEscribe(palabra_act.getPalabra_de());

				// Must run before pintarBotones, which reads random1 and random2; the buttons are
				// looked up before they are painted.
				generaAleatorios();
				b_opcionA = (Button) findViewById(R.id.boton_opcionA);
				b_opcionB = (Button) findViewById(R.id.boton_opcionB);
				b_opcionC = (Button) findViewById(R.id.boton_opcionC);
				pintarBotones();


				b_opcionA.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// contador moves ahead first while palabra_act still holds the answered
						// word, so the check and the correction text use that word and
						// tratarRespuesta loads the one at the new index.
						contador++;
						if(palabra_act.getPalabra_es().equals(b_opcionA.getText())){
							aciertos++;
							Toast.makeText(ejercicioCde_es.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
							tratarRespuesta();
						}else{
							fallos++;
							// tratarRespuesta runs straight after, so the next question is already
							// on screen behind this dialog.
							mensajeDialog("Incorrecto","El significado de "+palabra_act.getPalabra_de()+" es "+palabra_act.getPalabra_es());
							tratarRespuesta();
						}
					}
				});


				b_opcionB.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						contador++;
						if(palabra_act.getPalabra_es().equals(b_opcionB.getText())){
							aciertos++;
							Toast.makeText(ejercicioCde_es.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
							tratarRespuesta();
						}else{
							fallos++;
							mensajeDialog("Incorrecto","El significado de "+palabra_act.getPalabra_de()+" es "+palabra_act.getPalabra_es());
							tratarRespuesta();
						}
					}
				});


				b_opcionC.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						contador++;
						if(palabra_act.getPalabra_es().equals(b_opcionC.getText())){
							aciertos++;
							Toast.makeText(ejercicioCde_es.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
							tratarRespuesta();
						}else{
							fallos++;
							mensajeDialog("Incorrecto","El significado de "+palabra_act.getPalabra_de()+" es "+palabra_act.getPalabra_es());
							tratarRespuesta();
						}
					}
				});

				System.out.println("tamaño palabras"+palabras.size());

			}
			catch( Exception e ) {
				Log.e("Ficheros", "Error al leer fichero desde tarjeta SD");
				Toast.makeText(this, "Error al leer fichero desde tarjeta SD", Toast.LENGTH_LONG).show();
			}
		}

	}


	public String itemAleatorio(List<Palabra> lista){
		return "";
	}


	public void actualizaEscribe(String s){
		escribe.setText("¿Cómo se dice \""+s +"\" en castellano ?");

	}


	public void tratarRespuesta(){

		// contador already counts the answered questions: with 5 words, the fifth click makes it 5
		// and sends control to the end branch.
		if(contador<palabras.size()){
			palabra_act=palabras.get(contador);
			actualizaEscribe(palabra_act.getPalabra_de());
			generaAleatorios();
			pintarBotones();
		}else{
			escribe.setText("Presiona atrás para continuar");
			// Totals are stored as strings with "0" as default; stored "7" plus 3 hits this
			// session writes "10". The dialog text is built before the fields are overwritten, so
			// it shows only this session's counts.
			int aciertos_ant=Integer.parseInt(prefs.getString("aciertos","0"));
			salir=true;
			mensajeDialog("Resultado final","Tu resultado en las "+palabras.size()+" preguntas es de:\n\tAciertos: "+aciertos+"\n\tFallos: "+fallos);
			this.aciertos=aciertos_ant+aciertos;
			editor.putString("aciertos",Integer.toString(aciertos));

			int fallos_ant=Integer.parseInt(prefs.getString("fallos","0"));
			this.fallos=fallos_ant+fallos;
			editor.putString("fallos",Integer.toString(fallos));
			// Writes both totals together and returns only when done.
			editor.commit();
			escribe.setText("Ejercicio terminado");
			// Hidden buttons take no clicks, so this branch cannot run a second time.
			b_opcionA.setVisibility(View.INVISIBLE);
			b_opcionB.setVisibility(View.INVISIBLE);
			b_opcionC.setVisibility(View.INVISIBLE);
		}

	}


	public void mensajeDialog(String titulo,String texto){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(titulo);
		alert.setMessage(texto);

		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// After the last answer OK also finishes the activity; otherwise it only dismisses
				// the dialog and the quiz goes on.
				if(salir){
					dialog.cancel();
					finish(); //Esto solo para volver desde el if a la pantalla principal
				}

				dialog.cancel(); //Esto me devuelve al ejercicio
			}
		});
		alert.show();
	}


	/**
	 * random1 and random2 must differ from contador and from each other, and the loops retry
	 * until they do. With fewer than three words the loops are skipped and the choices repeat.
	 */
	public void generaAleatorios(){
		// Math.random() lies in [0,1), so the cast gives 0 to size-1; with 5 words a draw of 0.73
		// gives 3.
		random1=(int) (Math.random() * palabras.size());
		random2=(int) (Math.random() * palabras.size());

		//si son iguales americdo uno
		while (contador==random1 && palabras.size()>1) {
			random1=(int) (Math.random() * palabras.size());
		}

		boolean check=false;
		// With more than two words the first random2 is always redrawn at least once; with exactly
		// three only one index fits, and the loop runs until it is drawn.
		while(!check && palabras.size()>2){

			random2=(int) (Math.random() * palabras.size());

			if(random2!=random1 && random2!=contador){
				System.out.println("son distin: "+contador+" "+random1+" "+random2);
				check=true;
			}
		}
	}



	public void pintarBotones(){
		// Picks 0, 1 or 2, which places the correct word on C, B or A in that order; the default
		// case cannot be reached.
		int randomSeleccion=(int) (Math.random() * 3);

		switch (randomSeleccion){
		case 0:
			b_opcionA.setText(palabras.get(random1).getPalabra_es());
			b_opcionB.setText(palabras.get(random2).getPalabra_es());
			b_opcionC.setText(palabras.get(contador).getPalabra_es());
			break;
		case 1:
			b_opcionA.setText(palabras.get(random1).getPalabra_es());
			b_opcionC.setText(palabras.get(random2).getPalabra_es());
			b_opcionB.setText(palabras.get(contador).getPalabra_es());
			break;
		case 2:
			b_opcionC.setText(palabras.get(random1).getPalabra_es());
			b_opcionB.setText(palabras.get(random2).getPalabra_es());
			b_opcionA.setText(palabras.get(contador).getPalabra_es());
			break;

		default:
			break;

		}
		
	}

}
