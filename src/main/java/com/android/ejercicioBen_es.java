/*
 * Runs the same three-choice quiz as the German screen, but each question shows the word's
 * getPalabra_en text while the options and the checked answer stay getPalabra_es. onCreate takes
 * the file name and language code from the "MisPreferencias" preferences, parses the word list
 * from external storage and wires the three buttons. contador is the shared cursor: current word,
 * index of the correct option, and the value generaAleatorios keeps the wrong options away from.
 * Each click advances contador and calls tratarRespuesta, which shows the next word or, after the
 * last one, adds this run's scores to the stored totals and hides the buttons.
 */
package com.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class ejercicioBen_es extends Activity {
	
    /**
     * Path of the word list, used only to build the parser.
     */
    String ruta_fichero;
	String estado;
	String lenguaje;
	int contador; //contador de preguntas
	/**
	 * Turned on at the end of the quiz; the dialog's OK handler checks it when tapped, so after
	 * that any dialog's OK finishes the activity.
	 */
	boolean salir = false;
	TextView escribe;
	Button b_opcionA;
	Button b_opcionB;
	Button b_opcionC;
	/**
	 * This run's scores; they only include the earlier stored totals after tratarRespuesta adds
	 * them before saving.
	 */
	int aciertos;
	int fallos;
	TextView textoFinal;
	String pregunta;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * Current word; it still holds the answered word while the listener builds its message,
	 * because tratarRespuesta replaces it only afterwards.
	 */
	Palabra palabra_act;
	List<Palabra> palabras;
	/**
	 * Indexes of the wrong options, set by generaAleatorios and read by pintarBotones, so that
	 * order must hold.
	 */
	int random1,random2;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ejerciciob);
        
        //para acceso a preferencias
        System.out.println("aaaaa");
    	prefs = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
    	editor = prefs.edit(); //declaro editor para guardar los resultados
        String fichero = prefs.getString("fichero", "");
        // Missing keys default to an empty string, which is still put into the path.
        String idioma = prefs.getString("idioma_elegido", "");
        System.out.println("aaaaa2");
        
    	if(idioma.equals("de"))
    		lenguaje = "alemán";
    	else 
    		lenguaje = "inglés"; 
    	
    	
        System.out.println("aaaaa3");
        
        //leo fichero
        ruta_fichero = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Example: language "en" and file "lista.xml" give <external
        // storage>/Koalang/en/lista.xml.
        ruta_fichero = ruta_fichero.concat("/Koalang/" + idioma + "/" + fichero);
        
        escribe = (TextView) findViewById(R.id.textView2);
		escribe.setText(""); //vacío en principio
        System.out.println("ruta fichero: " + ruta_fichero);        
        estado = Environment.getExternalStorageState();
	     
	    
	     // With storage unmounted, the screen keeps an empty question and the buttons get no text
	     // or listeners.
	     if( estado.equals(Environment.MEDIA_MOUNTED) || estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY) ){
			   try {
				   XmlParser parseador= new XmlParser(ruta_fichero);
				   palabras = parseador.parse();
				   contador = 0;
				   // get(0) on an empty list throws and is handled by the catch below.
				   palabra_act = palabras.get(contador);
				   actualizaEscribe(palabra_act.getPalabra_en());
				   generaAleatorios();
				   
			   	// Button references are needed before pintarBotones sets their text.
			   	b_opcionA = (Button) findViewById(R.id.boton_opcionA);
			   	b_opcionB = (Button) findViewById(R.id.boton_opcionB);
			   	b_opcionC = (Button) findViewById(R.id.boton_opcionC);
				pintarBotones();
				   
                b_opcionA.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	//comprobar
                    	contador++; //se puso una pregunta
                    	// contador now indexes the next word, but palabra_act is still the one
                    	// answered; a match between its getPalabra_es and this button's text is a
                    	// hit.
                    	if(palabra_act.getPalabra_es().equals(b_opcionA.getText())){ //si es acierto
                    		aciertos++;
                    		Toast.makeText(ejercicioBen_es.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
                    		tratarRespuesta();
                    	}
                    	else{ //es fallo
                    		fallos++;
                			// The dialog does not wait for OK, so tratarRespuesta shows the next
                			// question underneath it.
                			mensajeDialog("Incorrecto", "El significado de " + palabra_act.getPalabra_en() + 
                					" es " + palabra_act.getPalabra_es());  //texto
        					tratarRespuesta();
                    	}
                    	
        				
                    }
                });
                
                // Same check as button A, against button B's text.
                b_opcionB.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	
                    	contador++; //se puso una pregunta
                    	if(palabra_act.getPalabra_es().equals(b_opcionB.getText())){ //si es acierto
                    		aciertos++;
                    		Toast.makeText(ejercicioBen_es.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
                    		tratarRespuesta();
                    	}
                    	else{ //es fallo
                    		fallos++;
                			mensajeDialog("Incorrecto", "El significado de " + palabra_act.getPalabra_en() + 
                					" es " + palabra_act.getPalabra_es());  //texto
        					tratarRespuesta();
                    	}
                    	
        				
                    }
                });
                
                // Same check against button C's text.
                b_opcionC.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	//comprobar
                    	contador++; //se puso una pregunta
                    	if(palabra_act.getPalabra_es().equals(b_opcionC.getText())){ //si es acierto
                    		aciertos++;
                    		Toast.makeText(ejercicioBen_es.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
                    		tratarRespuesta();
                    	}
                    	else{ //es fallo
                    		fallos++;
                			mensajeDialog("Incorrecto", "El significado de " + palabra_act.getPalabra_en() + 
                					" es " + palabra_act.getPalabra_es());  //texto
        					tratarRespuesta();
                    	}
                    	
        				
                    }
                });
		         	
				    System.out.println("tamaño palabras" + palabras.size());
				  
				   	
		     
			   }catch(Exception e){
				   // Any parse or setup failure is logged and shown, and the question text stays
				   // empty.
				   Log.e("Ficheros", "Error al leer fichero desde tarjeta SD");
				   Toast.makeText(this, "Error al leer fichero desde tarjeta SD", Toast.LENGTH_LONG).show();
			   }
	     }
	}
	
	//sin implementar: devuelve siempre una cadena vacía
	public String itemAleatorio(List<Palabra> lista){
		return "";
	}
	
	//actualiza el texto de la pregunta
	public void actualizaEscribe(String s){
    	// Example: "dog" gives ¿Cómo se dice "dog" en castellano ?
    	escribe.setText("¿Cómo se dice \"" + s + "\" en castellano ?");
		
	}
	
	public void tratarRespuesta(){
			
        	// With 4 words, the fourth answer has raised contador to 4 and the quiz ends in the
        	// else branch.
        	if(contador < palabras.size()){
				palabra_act = palabras.get(contador);
				actualizaEscribe(palabra_act.getPalabra_en());
				generaAleatorios();
				pintarBotones();
        	}
            else{
            	escribe.setText("Presiona atrás para continuar");
            	
            	//leer atributo para poder sumar a la anterior :-)
            	int aciertos_ant = Integer.parseInt(prefs.getString("aciertos", "0"));
                
            	// Set before the result dialog is built so that its OK closes the activity.
            	salir = true; //nos saldremos al procesar mensaje
            	//resultado final:
            	mensajeDialog("Resultado final", "Tu resultado en las " + palabras.size() + 
            			" preguntas es de:" +
            			"\n\tAciertos: " + aciertos + "\n\tFallos: " + fallos);  //texto
            	
            	// The result dialog already shows this run's counts; only the saved values include
            	// the past ones, e.g. a stored "2" plus 1 miss saves "3" for fallos.
            	aciertos += aciertos_ant;
            	editor.putString("aciertos", Integer.toString(aciertos));
            	int fallos_ant = Integer.parseInt(prefs.getString("fallos", "0"));
            	fallos += fallos_ant;
            	editor.putString("fallos", Integer.toString(fallos));
            	// Both keys are written together and synchronously.
            	editor.commit();
            	
            	escribe.setText("Ejercicio terminado");
            	// Hidden buttons take no clicks, so the totals cannot be added twice.
            	b_opcionA.setVisibility(View.INVISIBLE);
            	b_opcionB.setVisibility(View.INVISIBLE);
            	b_opcionC.setVisibility(View.INVISIBLE);
            }
		
	}
	
	/**
	 * Non-blocking dialog with a single OK button; code after the call keeps running.
	 */
	public void mensajeDialog(String titulo, String texto){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(titulo);
		alert.setMessage(texto);
		// Añadir al boton 'ok' y el listener de respuesta
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			// Evento del boton ok
			if(salir){
				// salir is checked at tap time, not when the dialog is built.
				dialog.cancel();
				//salir:
				finish();
			}
			dialog.cancel();
		}
		
	});
		alert.show();
	}
	
	//generar 2 números aleatorios para dar las respuestas
	public void generaAleatorios(){
		// Each index falls in 0..size-1; with 4 words, Math.random() = 0.6 gives 2. With fewer
		// than three words the loops that need other words are skipped, and the choices repeat.
		random1 = (int)(Math.random() * palabras.size());
		random2 = (int)(Math.random() * palabras.size());
		
		//mientras coincidan los valores
		while(contador == random1 && palabras.size() > 1){
			// Redraws until random1 is not the correct index; e.g. with 4 words and contador 0,
			// Math.random() = 0.1 gives 0 and draws again.
			random1 = (int)(Math.random() * palabras.size());
		}
		boolean check = false;
		// Keeps drawing until random2 differs from both random1 and the correct index.
		while(! check && palabras.size() > 2){
			random2 = (int)(Math.random() * palabras.size());
			if(random2 != random1 && random2 != contador){ //si son distintos
				System.out.println("son distin: " + contador + " " + random1 + " " + random2);
				check = true;
			}
		}
	}
	//pintar los botones
	public void pintarBotones(){
		// Decides where the correct word goes: 0 puts it on C, 1 on B, 2 on A; e.g. Math.random()
		// = 0.8 gives 2, so A is correct.
		int randomSeleccion = (int)(Math.random() * 3);
		switch (randomSeleccion){
        case 0: b_opcionA.setText(palabras.get(random1).getPalabra_es());
        		b_opcionB.setText(palabras.get(random2).getPalabra_es());
        		b_opcionC.setText(palabras.get(contador).getPalabra_es());
                break;
        case 1: b_opcionA.setText(palabras.get(random1).getPalabra_es());
        		b_opcionC.setText(palabras.get(random2).getPalabra_es());
        		b_opcionB.setText(palabras.get(contador).getPalabra_es());
            break;
        case 2: b_opcionC.setText(palabras.get(random1).getPalabra_es());
        		b_opcionB.setText(palabras.get(random2).getPalabra_es());
        		b_opcionA.setText(palabras.get(contador).getPalabra_es());
            break;
		}
		
	}
}
