/*
 * Lists the card files in a language folder on external storage and lets the user pick a category,
 * then a card, and then opens the exercise-choice screen for that card's type. Each file name is
 * split at dots into fields, read as category, type, card name and extension, as in
 * animales.0.perro.xml. onCreate reads the folder once into mapa and categorias. A category click
 * fills tarjetas through filtraTarjetas and records catActual. A card click calls dameTipo, stores
 * the file name and its parts in shared preferences, then starts a screen chosen by type and
 * language.
 */
package com.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class elige_categoria extends Activity {
	
	ListView lstOpciones;
	ListView lstOpciones2;
	ArrayAdapter<String> adaptador;
	ArrayAdapter<String> adaptador2;
	/**
	 * Raw names from the folder listing; it stays null if storage is not mounted, and onCreate
	 * replaces null with an empty array before the split loop.
	 */
	String [] ficheros;	
	/**
	 * Split fields of each file, kept at the same index as in ficheros, which is why the loop can
	 * read mapa.get(k) right after adding it.
	 */
	ArrayList< ArrayList<String> > mapa;
	/**
	 * Distinct first fields in the order first seen; this list backs the category list.
	 */
	ArrayList<String> categorias;
	/**
	 * Backs the card list; the same list object is cleared and refilled, so the adapter shows the
	 * new cards only after notifyDataSetChanged.
	 */
	ArrayList<String> tarjetas;
	TextView texto_tarjeta;
	/**
	 * Category of the last category click; the card list stays hidden until such a click, so this
	 * is set before any card click reads it.
	 */
	String catActual;
	SharedPreferences prefs;
	SharedPreferences.Editor editor; 
	String ruta_elegida;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elige_categoria);
		// This is the same preferences file the other screens use, private to the app.
		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
		editor = prefs.edit(); 
		String ruta_de = "/Koalang/de/";
		String ruta_en = "/Koalang/en/";
		texto_tarjeta = (TextView) findViewById(R.id.eligeTarjeta);
		texto_tarjeta.setVisibility(View.INVISIBLE);
		
		
		// A missing key falls back to German; any stored value other than de selects the English
		// folder.
		if("de".equals(prefs.getString("idioma_elegido", "de").toString())){
			ruta_elegida = ruta_de;
		}
		else{
			ruta_elegida = ruta_en;
		}
			
		
		String estado = Environment.getExternalStorageState();
    	if (estado.equals(Environment.MEDIA_MOUNTED) || estado.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
    	{
    		File ruta_sd = Environment.getExternalStorageDirectory();
    		// The folder path is the storage root followed by ruta_elegida, for example the root
    		// plus /Koalang/de/; File.list returns null when that path is not a readable
    		// directory.
    		File dir_koalang = new File(ruta_sd.getAbsolutePath().concat(ruta_elegida));            
    		ficheros = dir_koalang.list();            
		}else{
			Toast.makeText(this,"Error: No tiene permisos de acceso a la tarjeta SD.",Toast.LENGTH_LONG).show();		
		}
    	
    	// Sin tarjeta SD o sin directorio no hay ficheros que listar
    	if (ficheros == null){
    		ficheros = new String[0];
    	}
                    

        mapa = new ArrayList < ArrayList<String> >();
        categorias = new ArrayList<String>();
        tarjetas = new ArrayList<String>();
        
	    for(int k=0;k<ficheros.length; k++){      
	    	// split takes a regular expression, so the dot is escaped; animales.0.perro.xml gives
	    	// [animales, 0, perro, xml], and a name with no dot gives a one-element list holding
	    	// the whole name.
	    	mapa.add(new ArrayList<String>(Arrays.asList(ficheros[k].toString().split("\\."))));
	      
	    	// The contains check keeps categories unique, so several cards of one category give a
	    	// single row.
	    	if(!categorias.contains(mapa.get(k).get(0).toString())){
	    		categorias.add(mapa.get(k).get(0).toString());
	    	}
	    }
	    
	    // With no files, neither list gets an adapter or listener, so the screen shows only this
	    // toast.
	    if (ficheros.length == 0){
            Toast.makeText(this,"NO HAY NINGUNA CATEGORÍA DISPONIBLE",Toast.LENGTH_LONG).show();
		}
        else{

        	adaptador = new ArrayAdapter<String>(this,R.layout.simple_list_custom,categorias);
        	lstOpciones= (ListView)findViewById(R.id.LstOpciones);
        	lstOpciones.setAdapter(adaptador);
        	
            adaptador2 = new ArrayAdapter<String>(this,R.layout.simple_list_custom,tarjetas);
        	lstOpciones2 = (ListView)findViewById(R.id.LstOpciones2);
        	lstOpciones2.setAdapter(adaptador2);
        	// The card list and its heading stay hidden until a category is chosen.
        	lstOpciones2.setVisibility(View.INVISIBLE);
        	
        	
/* ###################################### LISTENER LISTA CATEGORIAS ################################## */
        	
	        	lstOpciones.setOnItemClickListener(new
	       				android.widget.AdapterView.OnItemClickListener() 
	       		{
	       			public void onItemClick(AdapterView<?> parent, View v,
	       					int position, long id)  
	       			{
	       				filtraTarjetas(position);
	       				// filtraTarjetas changes tarjetas in place, and the adapter redraws only
	       				// after this notice.
	       				adaptador2.notifyDataSetChanged();
	       				texto_tarjeta.setVisibility(View.VISIBLE);
	       		 	  	lstOpciones2.setVisibility(View.VISIBLE);
	       		 	  	catActual = categorias.get(position);
	       			}
	       		});
	        	
        	
        	
/* ###################################### LISTENER LISTA TARJETAS ################################## */        	
	        	
	        	lstOpciones2.setOnItemClickListener(new
	       				android.widget.AdapterView.OnItemClickListener() 
	       		{
	       			public void onItemClick(AdapterView<?> parent, View v,
	       					int position, long id)  
	       			{
	       				System.out.println("hola: ");
	       				String cat = catActual;
	       				System.out.println("categoria: "+cat);
	       				String tar = tarjetas.get(position);
	       				// The position is passed as well as the card name, so two files of one
	       				// category with the same card name but different types are told apart by
	       				// their row.
	       				String tipo = dameTipo(cat,tar,position);
	       				// Rebuilds the file name from its fields, so category animales, type 0 and
	       				// card perro give animales.0.perro.xml; this matches the listed file only
	       				// when it had exactly those three fields plus an xml ending.
	       				String fich =  cat.concat(".").concat(tipo).concat(".").concat(tar).concat(".xml");
	       				editor.putString("fichero", fich); 
	       				editor.putString("categoria", cat);
	       				editor.putString("tipo_tarjeta", tipo);
	       				editor.putString("nombre_tarjeta", tar);  			
	       				// commit writes synchronously, so the screen started below can already
	       				// read these keys.
	       				editor.commit();
                        
	                   System.out.println("tipo ejercicio: "+tipo);
	                   
	       			// The type field must be a decimal integer, or parseInt throws
	       			// NumberFormatException.
	       			int tipo_tarjeta = Integer.parseInt(tipo);
	                   
	       			// Abre la pantalla de ejercicios según el tipo de tarjeta y el idioma
	       			switch(tipo_tarjeta)
	       			{
	       			// Type 0 opens the German screen whatever language was chosen.
	       			case 0:
	       				Intent i1 = new Intent(elige_categoria.this, opcion_ejercicios00de.class);
	       				startActivity(i1);
	       				break;
	       			case 1: 
	       				Intent i2;
		       			if("de".equals(prefs.getString("idioma_elegido", "de").toString())){
		       				i2 = new Intent(elige_categoria.this, opcion_ejercicios01de.class);
		       			}
		       			else{
		       				i2 = new Intent(elige_categoria.this, opcion_ejercicios01en.class);
		       			}
		       			startActivity(i2);	
		       			break;
	       			case 2: 
	       				Intent i3;
		       			if("de".equals(prefs.getString("idioma_elegido", "de").toString())){
		       				i3 = new Intent(elige_categoria.this, opcion_ejercicios02de.class);
		       			}
		       			else{
		       				i3 = new Intent(elige_categoria.this, opcion_ejercicios02en.class);
		       			}
		       			startActivity(i3);	
		       			break;
	       			// Any other type number opens the same screens as type 1.
	       			default: 
	       				Intent i4;
		       			if("de".equals(prefs.getString("idioma_elegido", "de").toString())){
		       				i4 = new Intent(elige_categoria.this, opcion_ejercicios01de.class);
		       			}
		       			else{
		       				i4 = new Intent(elige_categoria.this, opcion_ejercicios01en.class);
		       			}
		       			startActivity(i4);	
		       			break;
	       			}

	       	      }
		 			
	       		});	        	      
        	
        } 
        	  
	}
	
	/* Crear el menú*/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflamos el menú; Esto añade Añadir elementos a la barra de acción
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	
    /* Qué pasa cuando se hace click en algún elemento del menú */	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Only acercade and salir act; the other listed items are consumed with no effect, and
	    // returning false leaves unknown items to the system.
	    switch (item.getItemId()) {
	    case R.id.menu_inicio:
	    	return true;
	    case R.id.menu_lista: 
	    	return true;	
	    case R.id.menu_usuario: 
	    	return true;
	    case R.id.menu_progreso: 
	    	return true;
	    case R.id.menu_estadisticas: 
	    	return true;	    	
	    case R.id.menu_acercade: 
	    	startActivity(new Intent(this, acercade.class));
	    	return true;
	    case R.id.menu_salir: 
	    	finish();
	    	return true;
	      default:
	      return false;
	    }
	}	
	
	// Rellena la lista de tarjetas con las de la categoría elegida
	private void filtraTarjetas(int posicion){
		
		// Clearing first stops cards of a previously chosen category from staying in the list.
		tarjetas.clear();
		
	      for(int k=0;k<mapa.size(); k++){
	    	  // A file name with fewer than three parts has no card, and is left out.
	    	  if(categorias.get(posicion).equals(mapa.get(k).get(0).toString()) && mapa.get(k).size() > 2){
	    		  tarjetas.add(mapa.get(k).get(2).toString());
	    	  }
	      }
	}
	
	// Devuelve el tipo (segundo campo del nombre de fichero) de la tarjeta elegida
	private String dameTipo(String c, String t,int pos) {
		// pos counts the rows of category c in mapa order, with the same test that filtraTarjetas
		// used, so the pos-th match is the row shown at that position.
		int i=-1;
		// Collects at most one type, since only one row can have i equal to pos.
		ArrayList<String> aux = new ArrayList<String>();
		
	      for(int k=0;k<mapa.size(); k++){
	    	  if(c.equals(mapa.get(k).get(0)) && mapa.get(k).size() > 2){
	  	        	i++;
	    	  	// The row at that position must also hold the card name in some field for its type
	    	  	// to be taken.
	    	  	if(mapa.get(k).contains(t) && i==pos){
	    	  		aux.add(mapa.get(k).get(1));	
	    	  	}
	    	  }
	      }
	    	  
		
		// If no row matched, aux is empty and get(0) throws IndexOutOfBoundsException; for rows
		// animales.0.perro and animales.2.gato, pos 1 reaches i equal to 1 on the gato row and
		// returns 2.
		return aux.get(0);	
	}
}
