/*
 * Runs a multiple-choice vocabulary quiz: a word list parsed from an XML file on external storage
 * is walked in file order, each Spanish word is shown as a question and its German translation is
 * placed on one of three buttons beside two other entries' translations. The index contador is
 * shared state: onCreate starts it at 0, each button press increments it, and tratarRespuesta then
 * either loads the word at that index or, once it reaches the list size, ends the quiz.
 * generaAleatorios must run before pintarBotones, since pintarBotones reads the indices it picks.
 * At the end, the session's hit and miss counts are added to totals kept in SharedPreferences.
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

public class ejercicioCes_de extends Activity{
	/**
	 * Filled in onCreate; question order follows its indices, and every later method reads it.
	 */
	List<Palabra> palabras;
	Palabra palabra_act;
	/**
	 * Read when a dialog's OK is pressed, not when the dialog is built, so once set it makes any
	 * dialog still open close the screen.
	 */
	boolean salir = false;
	String estado, lenguaje, pregunta,ruta_fichero;
	TextView escribe, textoFinal;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * contador is the index of the word being asked and, right after a press, the number of
     * questions answered; random1 and random2 are distractor indices; aciertos and fallos count
     * this session until the end, when they become stored totals.
     */
    int random1,random2, contador, aciertos,fallos;
    Button b_opcionA, b_opcionB, b_opcionC;
 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ejercicioc);
        
    	prefs = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
    	editor = prefs.edit();

        
    	String fichero = prefs.getString("fichero", "");
        String idioma = prefs.getString("idioma_elegido", "");
        
        if (idioma.equals("de")) 
        	lenguaje = "alemán";
        else lenguaje = "inglés";     
        // The path is the external storage root, then /Koalang/, the chosen language code and the
        // file name, both taken from preferences.
        ruta_fichero = Environment.getExternalStorageDirectory().getAbsolutePath();
        ruta_fichero = ruta_fichero.concat("/Koalang/"+ idioma+ "/"+ fichero); 
        
        escribe = (TextView) findViewById(R.id.textView2);
    	textoFinal = (TextView) findViewById(R.id.textView1);
    	escribe.setText("");
    	
    	System.out.println("ruta fichero: "+ruta_fichero);
    	estado = Environment.getExternalStorageState();
	      // Read-only media is accepted because the file is only read.
	      if (estado.equals(Environment.MEDIA_MOUNTED) 
			|| estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
	   
	         // Any failure here is logged and shown, and the remaining steps are skipped. An empty
	         // list, which fails at get(0), counts as such a failure.
	         try {
		         XmlParser parseador = new XmlParser(ruta_fichero);
		         palabras = parseador.parse();
		         contador = 0;
		         // The first question is shown here without any press; presses then move through
		         // the rest.
		         palabra_act = palabras.get(contador);
		         actualizaEscribe(palabra_act.getPalabra_es());
		         generaAleatorios();
		         
		         // aqui generamos los botones segun los aleatorios
		         b_opcionA = (Button) findViewById(R.id.boton_opcionA);
		         b_opcionB = (Button) findViewById(R.id.boton_opcionB);
		         b_opcionC = (Button) findViewById(R.id.boton_opcionC);
		         pintarBotones();
		         
		         
		         // listener de botones
		         b_opcionA.setOnClickListener(new View.OnClickListener() {
		        	 public void onClick(View v) {
		        		 // contador advances before the check, so tratarRespuesta sees the next
		        		 // index, while palabra_act still holds the word just answered, which the
		        		 // message below names.
		        		 contador++;
		        		 // A hit is the stored German word matching this button's text, the text
		        		 // that pintarBotones took from index contador.
		        		 if (palabra_act.getPalabra_de().equals(b_opcionA.getText())) {							
		        			 aciertos ++;
		        			 Toast.makeText(ejercicioCes_de.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
		        			 tratarRespuesta();
		        		 }
		        		 else { 
		        			 fallos ++;
		        			 // tratarRespuesta runs at once without waiting for OK, so after the
		        			 // last word the result dialog opens over this one.
		        			 mensajeDialog("Incorrecto", "El significado de "+palabra_act.getPalabra_es()+" es "+palabra_act.getPalabra_de());
		        			 tratarRespuesta();
		        		 }
		        	 }       
		         });
		
		         // Same handling as button A, checked against this button's own text.
		         b_opcionB.setOnClickListener(new View.OnClickListener() {
		        	 public void onClick(View v) {
		        		 contador++;
		        		 if (palabra_act.getPalabra_de().equals(b_opcionB.getText())) {							
		        			 aciertos ++;
		        			 Toast.makeText(ejercicioCes_de.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
		        			 tratarRespuesta();
		        		 }
		        		 else {
		        			 fallos ++;
		        			 mensajeDialog("Incorrecto", "El significado de "+palabra_act.getPalabra_es()+" es "+palabra_act.getPalabra_de());
		        			 tratarRespuesta();
		        		 }
		        	 }       
		         });
		
		         b_opcionC.setOnClickListener(new View.OnClickListener() {
		        	 public void onClick(View v) {
		        		 contador++;
		        		 if (palabra_act.getPalabra_de().equals(b_opcionC.getText())) {							
		        			 aciertos ++;
		        			 Toast.makeText(ejercicioCes_de.this, "¡CORRECTO!", Toast.LENGTH_SHORT).show();
		        			 tratarRespuesta();
		        		 }
		        		 else {
		        			 fallos ++;
		        			 mensajeDialog("Incorrecto", "El significado de "+palabra_act.getPalabra_es()+" es "+palabra_act.getPalabra_de());
		        			 tratarRespuesta();
		        		 }
		        	 }       
		         });
		   
	         System.out.println("tamaño palabras"+palabras.size());
	         } catch (Exception e) {
	        	 Log.e("Ficheros", "Error al leer fichero desde tarjeta SD");
	        	 Toast.makeText(this, "Error al leer fichero desde tarjeta SD", Toast.LENGTH_LONG).show();
	         }
         }
    }
    
    
    /**
     * Returns an empty string whatever the list holds.
     */
    public String itemAleatorio(List<Palabra> lista) {
    	return "";
    }
    
    /**
     * lenguaje is alemán only when idioma_elegido is de, and inglés otherwise.
     */
    public void actualizaEscribe(String palabra) {
     	escribe.setText("¿Cómo se dice \""+palabra+"\" en "+lenguaje+"?");
     }
    
	public void tratarRespuesta() {
		// True while unanswered words remain; with 10 words the tenth press makes contador 10 and
		// takes the else branch.
		if (contador < palabras.size()) {
			palabra_act = palabras.get(contador);
			actualizaEscribe(palabra_act.getPalabra_es());
			generaAleatorios();
			pintarBotones();

		}
		else {
			escribe.setText("Presiona atrás para continuar");
			int aciertos_ant = Integer.parseInt(prefs.getString("aciertos", "0"));
			salir = true; // para que las cajas de dialogo cierren la pantalla al pulsar OK
			// The message is built now, with this session's counts, before they are added to the
			// stored totals below.
			mensajeDialog("Resultado final","Tu resultado en las "+palabras.size()+" preguntas es de:\n\tAciertos: "+aciertos+"\n\tFallos: "+fallos);
			
			// Totals are stored as strings: 7 hits now and a stored "10" write "17". parseInt
			// throws on a stored value that is not a number.
			aciertos += aciertos_ant;
	    	editor.putString("aciertos",  Integer.toString(aciertos));
	    	
	    	int fallos_ant = Integer.parseInt(prefs.getString("fallos", "0"));
	    	fallos += fallos_ant;
	    	editor.putString("fallos", Integer.toString(fallos)); 
	    	// After this, aciertos and fallos hold the cumulative totals, not the session counts.
	    	editor.commit();
	    	
			escribe.setText("Ejercicio terminado");
			// Hidden buttons can't be pressed again, so the end branch cannot run a second time
			// and add to the totals twice.
			b_opcionA.setVisibility(View.INVISIBLE);
			b_opcionB.setVisibility(View.INVISIBLE);
			b_opcionC.setVisibility(View.INVISIBLE);	
		}

	}
     /**
      * OK closes the dialog and, once salir is set, also finishes the activity.
      */
     public void mensajeDialog(String titulo, String texto) {
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);
    	alert.setTitle(titulo);
    	alert.setMessage(texto);
    	
    	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {
    			if (salir) { //controlar el fin del test
    					dialog.cancel();
    					finish();
    			}
    			dialog.cancel();
    			}
    	});
    	alert.show();
     }
 
	 public void generaAleatorios() {
		 // random1 is redrawn until it differs from contador when there are at least 2 words, and
		 // random2 until it differs from both when there are at least 3. With 5 words and contador
		 // 2, random1 might end as 4 and random2 as 0. With 2 words, random2 keeps its first draw
		 // and may equal either; with 1 word, all three indices are 0.
		 random1 = (int) (Math.random() * palabras.size()); //nº random de palabra
		 random2 = (int) (Math.random() * palabras.size());
		 
		 while (contador == random1 && palabras.size() > 1)  random1 = (int) (Math.random() * palabras.size());
		 boolean check = false;
		 while (!check && palabras.size() > 2) {
			 random2 = (int) (Math.random() * palabras.size());
			 if (random2 != random1 && random2 != contador) {
				 System.out.println("son distin: "+contador+" "+random1+" "+random2);
				 check = true;
			 }
		 }
	 }
    
	 public void pintarBotones() {
		 int randomSeleccion = (int) (Math.random() * 3); // seleccion aleatoria de boton donde pintar la respuesta correcta
		 // The correct word goes to C, B or A for draws 0, 1 or 2, and the distractors fill the
		 // other two buttons; default is unreachable because the draw is always 0 to 2.
		 switch (randomSeleccion) {
		 case 0:
			b_opcionA.setText(palabras.get(random1).getPalabra_de());
			b_opcionB.setText(palabras.get(random2).getPalabra_de());
			b_opcionC.setText(palabras.get(contador).getPalabra_de());
			break;
		 case 1:
			b_opcionA.setText(palabras.get(random1).getPalabra_de());
			b_opcionC.setText(palabras.get(random2).getPalabra_de());
			b_opcionB.setText(palabras.get(contador).getPalabra_de());
			break;
		 case 2:
			b_opcionC.setText(palabras.get(random1).getPalabra_de());
			b_opcionB.setText(palabras.get(random2).getPalabra_de());
			b_opcionA.setText(palabras.get(contador).getPalabra_de());
			break;
		default: break;
		 }    
	 }
    
}
