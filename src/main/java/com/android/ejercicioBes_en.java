/*
 * Runs a multiple-choice vocabulary quiz that loads words from an XML file on external storage,
 * asks for one Spanish word at a time and offers three English words on buttons, exactly one taken
 * from the current word. Each click advances contador, scores the answer and calls
 * tratarRespuesta, which fills in the next question through actualizaEscribe, generaAleatorios and
 * pintarBotones, in that order. When every word has been asked, the hit and miss counts are added
 * to totals saved in SharedPreferences and the buttons disappear.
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

public class ejercicioBes_en extends Activity {
	Button b_opcionA, b_opcionB, b_opcionC;
	String ruta_fichero, estado, lenguaje;
	TextView escribe, textoFinal;
	List<Palabra> palabras;
	Palabra palabra_act; //En cada palabra paso tengo aquí la palabra actual
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * contador holds the index of the current word and also how many answers have been given;
	 * random1 and random2 are the indices of the two distractors.
	 */
	int contador,random1, random2, aciertos, fallos;
	String pregunta;
	/**
	 * Becomes true only at the end of the quiz, so the OK button of the result dialog finishes the
	 * activity and earlier dialogs just close.
	 */
	boolean salir=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ejerciciob);
		prefs= getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor=prefs.edit(); //para escribir
		String fichero=prefs.getString("fichero", "");//nombre del fichero a leer
		// Empty when nothing was saved; any value other than "de" gets the English label.
		String idioma=prefs.getString("idioma_elegido", "");
		if(idioma.equals("de")){
			lenguaje="alemán";
		}else{
			lenguaje="inglés";
		}
		
		//1º obtenemos ruta de la tarjeta SD. Metemos en ruta_fichero la ruta de la SD y concatenamos la ruta del fichero
		ruta_fichero=Environment.getExternalStorageDirectory().getAbsolutePath();
		// For example, idioma "en" and fichero "lista.xml" give the storage root followed by
		// /Koalang/en/lista.xml.
		ruta_fichero=ruta_fichero.concat("/Koalang/"+ idioma + "/" +fichero);
		
		escribe=(TextView) findViewById(R.id.textView2);
		textoFinal=(TextView) findViewById(R.id.textView1);
		escribe.setText("");
		System.out.println("ruta fichero: "+ ruta_fichero);
		
		//2º Comprobar acceso a tarjeta SD
		estado= Environment.getExternalStorageState(); //Estado de la memoria externa
		// Reading needs only a read-only mount; in any other state nothing else runs and the
		// buttons stay without text or listeners.
		if(estado.equals(Environment.MEDIA_MOUNTED) || estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
			//Acceso correcto a tarjeta sd
			try{
				XmlParser parseador=new XmlParser(ruta_fichero);
				palabras= parseador.parse();
				
				//la primera pregunta la obtenemos aquí
				contador=0;
				// If the parsed list is empty this get throws, and the catch below shows the error
				// toast before any button is wired.
				palabra_act=palabras.get(contador);
				actualizaEscribe(palabra_act.getPalabra_es());
				
				
				//elegimos dos opciones aleatorias distintas entre sí y de la palabra actual
				generaAleatorios();
				
				// Looked up after generaAleatorios so that pintarBotones can use the indices
				// already chosen.
				b_opcionA=(Button) findViewById(R.id.boton_opcionA);
				b_opcionB=(Button) findViewById(R.id.boton_opcionB);
				b_opcionC=(Button) findViewById(R.id.boton_opcionC);
				pintarBotones();
				
				
				b_opcionA.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// contador moves to the next word first, but palabra_act still refers to
						// the word just answered, so both the comparison and the message text
						// describe that word before tratarRespuesta swaps it.
						contador++;
						//1º Comprobar si palabra_act.getPalabra_en() coincide con b_opcionA.getText()
						if(palabra_act.getPalabra_en().equals(b_opcionA.getText())){
							aciertos++;
							Toast.makeText(ejercicioBes_en.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
							tratarRespuesta();
						}else{
							fallos++;
							// The dialog does not block, so the next question is already showing
							// behind it when the user reads the correction.
							mensajeDialog("Incorrecto","El significado de "+palabra_act.getPalabra_es()+" es "+ palabra_act.getPalabra_en());
							tratarRespuesta();
						}
					}
				});
				
				// Identical to option A apart from the button being checked.
				b_opcionB.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						contador++;
						//1º Comprobar si palabra_act.getPalabra_en() coincide con b_opcionB.getText()
						if(palabra_act.getPalabra_en().equals(b_opcionB.getText())){
							aciertos++;
							Toast.makeText(ejercicioBes_en.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
							tratarRespuesta();
						}else{
							fallos++;
							mensajeDialog("Incorrecto","El significado de "+palabra_act.getPalabra_es()+" es "+ palabra_act.getPalabra_en());
							tratarRespuesta();
						}
					}
				});
				
				b_opcionC.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						contador++;
						//1º Comprobar si palabra_act.getPalabra_en() coincide con b_opcionC.getText()
						if(palabra_act.getPalabra_en().equals(b_opcionC.getText())){
							aciertos++;
							Toast.makeText(ejercicioBes_en.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
							tratarRespuesta();
						}else{
							fallos++;
							mensajeDialog("Incorrecto","El significado de "+palabra_act.getPalabra_es()+" es "+ palabra_act.getPalabra_en());
							tratarRespuesta();
						}
					}
				});
				
				System.out.println("tamaño palabras"+palabras.size());
				
				}catch(Exception e){
					Log.e("Ficheros", "Error al leer fichero desde tarjeta SD");
					Toast.makeText(this, "Error al leer fichero desde tarjeta SD", Toast.LENGTH_LONG).show();
				}	
		}
	}
	
	public String itemAleatorio(List<Palabra> lista){
		return "";
	}
	public void actualizaEscribe(String s){
		// The prompt always names inglés, whatever lenguaje holds.
		escribe.setText("¿Cómo se dice \""+ s+ "\" en inglés?");
	}

	public void tratarRespuesta(){
		// For a 4-word list, the fourth click makes contador 4, which is not below 4, so the
		// summary branch runs.
		if(contador<palabras.size()){
			palabra_act=palabras.get(contador);
			actualizaEscribe(palabra_act.getPalabra_es());
			generaAleatorios();
			pintarBotones();
			
		}
		else{
			escribe.setText("Presiona atrás para continuar");
			//MENSAJE FINAL
			int aciertos_ant =Integer.parseInt(prefs.getString("aciertos","0"));
			salir=true;
			// Shows only this session's counts, because the stored totals are added to them on the
			// following lines; for example, 2 misses now and 5 saved display 2 and save 7.
			mensajeDialog("Resultado final","Tu resultado en las "+palabras.size()+" preguntas es de:"+"\n\tAciertos: "+aciertos+"\n"+"\tFallos: "+fallos);
			aciertos=aciertos+aciertos_ant;
			editor.putString("aciertos", Integer.toString(aciertos));
			int fallos_ant =Integer.parseInt(prefs.getString("fallos","0"));
			fallos=fallos+fallos_ant;
			editor.putString("fallos", Integer.toString(fallos));
			// Synchronous write, so the totals are on disk before the result dialog can close the
			// activity.
			editor.commit();
			escribe.setText("Ejercicio terminado");
			// Without hidden buttons, another click would reach this branch again and add the
			// session counts to the saved totals a second time.
			b_opcionA.setVisibility(View.INVISIBLE);
			b_opcionB.setVisibility(View.INVISIBLE);
			b_opcionC.setVisibility(View.INVISIBLE);
			
			
		}
	}
	
	
	public void mensajeDialog(String titulo, String texto){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(titulo);
		alert.setMessage(texto);
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// With salir set, finish closes the activity; cancel runs either way, so ordinary
				// feedback dialogs only dismiss.
				if(salir){
					dialog.cancel();
					finish();
				}
					dialog.cancel();
		    }
		});
		alert.show();
	}
	
	/**
	 * Picks two wrong-answer indices that differ from each other and from contador. With fewer than
	 * three words they can't all differ, and the choices repeat. Each pick is in 0..size-1; for
	 * example, 0.95*10 truncates to 9.
	 */
	public void generaAleatorios(){
		random1=(int)(Math.random()*palabras.size());
		random2=(int)(Math.random()*palabras.size());
		
		// A one-word list skips the loop, leaving random1 at 0, the answer's own index.
		while(contador == random1 && palabras.size() > 1){
			random1=(int)(Math.random()*palabras.size());
		}
		
		boolean check=false;
		// Needs at least three words; for example, with size 6, contador 2 and random1 5, draws
		// repeat until one is neither 2 nor 5.
		while(check==false && palabras.size()>2){
				random2=(int)(Math.random()*palabras.size());
				if(random2!=random1 && random2!=contador){
					System.out.println("son distin: "+contador+" "+random1+" "+random2);
					check=true;
				}
		}
		
	}
	
	/**
	 * Uses contador, random1 and random2 as left by generaAleatorios, so that call must come first
	 * for each new word.
	 */
	public void pintarBotones(){
		// Truncation gives 0, 1 or 2, which places the correct word on C, B or A; for example,
		// 0.8*3 = 2.4 gives 2 and the answer goes on A.
		int randomSeleccion=(int)(Math.random()*3);
		switch(randomSeleccion){

		case 0:
				b_opcionA.setText(palabras.get(random1).getPalabra_en());
				b_opcionB.setText(palabras.get(random2).getPalabra_en());
				b_opcionC.setText(palabras.get(contador).getPalabra_en());
		break;
		case 1:
				b_opcionA.setText(palabras.get(random1).getPalabra_en());
				b_opcionC.setText(palabras.get(random2).getPalabra_en());
				b_opcionB.setText(palabras.get(contador).getPalabra_en());
		break;
		case 2:
				b_opcionC.setText(palabras.get(random1).getPalabra_en());
				b_opcionB.setText(palabras.get(random2).getPalabra_en());
				b_opcionA.setText(palabras.get(contador).getPalabra_en());
		break;
		
	}
	}
}
