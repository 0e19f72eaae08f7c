package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Inicio extends Activity {
    private ArrayList<File> fileList = new ArrayList<File>();			//ficheros encontrados
    private ArrayList<File> fileList2 = new ArrayList<File>();			//ficheros encontrados
    private ArrayList<String> sfileList = new ArrayList<String>();		//ficheros encontrados
    private ArrayList<String> sfileList2 = new ArrayList<String>();		//ficheros encontrados
    Bitmap fondo = null;
    String archivo = "";		//Camino hasta la foto
    String archivo2 = "";
    String directorio = "";		//Carpeta donde están las fotos
    String archivob = "";		//Camino hasta la plantilla
    String archivo2b = "";

    List<String> Pila = new ArrayList<String>();
    List<String> Pila2 = new ArrayList<String>();
    int anchorum = 1000;	//El ancho máximo de las imágenes
    int numeroarchivos = 0;

    int pagancho = 595;
    int pagalto = 841;

    double margensuperior = 3.5;
    double margeninferior = 2.5;
    double margenizquierdo = 3.5;
    double margenderecho = 2.5;

    boolean ascendente = true;
    boolean haypantilla = false;
    Spinner espino,espino2,espino3;
    String chdir = "";
    String chpla = "Sin plantilla.";
    String chor = "Se ordenarán alfabética y ascendentemente";
    String chan = "1000 píxeles máximo de ancho";
    String chnp = "";

    List<String> items3 = new ArrayList<String>();
    DecimalFormat for00 = new DecimalFormat("#,###,##0.00");

    int idioma = 1;

    String[][] lidioma;

    boolean entero;

    //Cambiar el margen inferior
    public void ninf(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][32]);

        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margeninferior));

        // The input allows a sign and decimals. The value is parsed by cuantoes when OK is
        // pressed, and cancelling keeps the old margin.
        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                margeninferior = cuantoes(cuanskerion);
                muestra();
                TextView tvxx = (TextView)findViewById(R.id.minf);
                tvxx.setText(for00.format(margeninferior));
            }
        });

        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();

    }

    //Cambiar el margen izquierdo
    public void nizq(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][33]);

        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margenizquierdo));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                margenizquierdo = cuantoes(cuanskerion);
                muestra();
                TextView tvxx = (TextView)findViewById(R.id.mdch);
                tvxx.setText(for00.format(margenizquierdo));
            }
        });

        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alert.show();

    }

    //Cambiar el margen derecho
    public void nder(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][34]);

        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margenderecho));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                margenderecho = cuantoes(cuanskerion);
                muestra();
                TextView tvxx = (TextView)findViewById(R.id.mizq);
                tvxx.setText(for00.format(margenderecho));
            }
        });

        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alert.show();

    }

    //Elige el ancho
    public void informe3() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Elija ancho");

        final EditText mamon = new EditText(this);
        mamon.setText(Integer.toString(anchorum));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                // cuantoes returns a fractional value, and the cast truncates it, so 999.9 becomes
                // 999.
                anchorum = (int) cuantoes(cuanskerion);
                Toast.makeText(getApplicationContext(), "Ten paciencia", Toast.LENGTH_LONG).show();

                // The 500 ms delay lets the toast appear first. informe2 is then posted to the UI
                // thread because it looks up views and starts an activity.
                Timer timer2 = new Timer();
                timer2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                informe2();
                            }
                        });
                    }
                }, 500);

            }
        });

        alert.show();

    }

    //Genera los PDF con las fotos. MUY IMPORTANTE
    public void informe2() {
        PdfDocument document = new PdfDocument();
        int pageNumber = 1;
        // 595 x 841 points, the A4 size. Every page reuses this one PageInfo, and pagancho and
        // pagalto hold the same numbers for the background.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 841, pageNumber).create();

        Spinner spinner = (Spinner) findViewById(R.id.spinner);

        Paint paint = new Paint();

        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.fomento);

        File f = new File(directorio);        //aquí están las fotos
        // listFiles gives null when the path is not a readable directory. In that case, or when
        // the folder is empty, no PDF is built and no viewer is opened.
        File[] files = f.listFiles();

        List<String> items = new ArrayList<String>();

        items.clear();

    //Test de directorio vacío, para ahorrar memoria y tiempo

    if (files == null || files.length < 1) {
    } else {

    	//Cargo las fotos

      for (int i = 0; i < files.length; i++) {
          // The match is a substring test on the whole absolute path, not only on the extension,
          // so any path containing these letters is taken as a photo.
          if (files[i].getAbsolutePath().contains("jpg") || files[i].getAbsolutePath().contains("JPG") || files[i].getAbsolutePath().contains("jpeg") || files[i].getAbsolutePath().contains("JPEG")) {
              items.add(files[i].getAbsolutePath());
          }
      }

      if (ascendente) {
          Collections.sort(items);
      } else {
      	//Esto para que ordene descendente
          Collections.sort(items);
          Collections.reverse(items);
      }

      //Relleno con ceros para tener siempre imágenes en pares, para poder poner dos
      //por página

      if (items.size() % 2 == 1) {
      	// The "0" placeholder makes the list length even, so items.get(i + 1) always exists inside
      	// the loop. Any change to the pairing check must keep using this same marker.
      	items.add("0");
      }

      // Total number of pages, counted after padding. For 5 photos the list is padded to 6, giving
      // 3 pages.
      int nabsoluto = items.size() / 2;
      int npag = 0;        //Número de página
      double scale = 1.0;

      for (int i = 0; i < items.size(); i += 2) {	//De dos en dos porque son dos fotos por página

          npag++;

        //Relleno los encabezados...
          PdfDocument.Page page = document.startPage(pageInfo);
          Canvas canvas = page.getCanvas();
          paint = new Paint();

          paint.setColor(Color.BLACK);
          paint.setTextSize((float) 14.0);
          paint.setStrokeWidth(1);
          Typeface t = Typeface.create("Arial", 0);
          paint.setTypeface(t);
          paint.setStyle(Paint.Style.FILL);

          canvas.drawBitmap(bitmap2, null, new Rect(50, 40, 150, 80), null);
          canvas.drawBitmap(bitmap, null, new Rect(450, 55, 550, 80), null);

          canvas.drawLine(50, 90, 550, 90, paint);

        //Leo las fotos y escalo
          Bitmap photo = BitmapFactory.decodeFile(items.get(i));

          // The photo is resampled to at most anchorum pixels wide before being drawn, so anchorum
          // only limits the bitmap's resolution; the printed size is always the fixed 375-point
          // box below. For a 4000x3000 photo with anchorum 1000, an1 = 1000, ah = 750, and the
          // printed height (alto) is 3000*375/4000 = 281.
          scale=Math.min(photo.getWidth(), anchorum);

          int an1=(int)scale;
          // ah keeps the photo's aspect ratio at width an1. alto, on the next line, is the height
          // on the page for a width of 375 points, and every vertical position on the page is
          // taken from it.
          int ah=(int)(photo.getHeight()*scale/photo.getWidth());
          //Alto de la foto en la página, con 375 de ancho
          int alto=(int)(photo.getHeight()*375.0/photo.getWidth());

          photo = Bitmap.createScaledBitmap(photo, an1, ah, true);

          // The box runs from x 100 to 475, which is 375 points wide, and starts at y 110, below
          // the header rule at y 90.
          canvas.drawBitmap(photo, null, new Rect(100, 110, 475, alto + 110), null);

        //Pongo el nombre de la foto debajo
          String texto = eliminapath(items.get(i)).replace(".jpg", "").replace(".jpeg", "").replace(".JPG", "").replace(".JPEG", "");
          // Text is centred on x 287, which is the middle of the 100..475 photo box (100 + 375/2 =
          // 287.5).
          canvas.drawText(texto, 287 - anchof(texto, paint) / 2, alto + 130, paint);

        //Lo mismo pero en abajo
          if (!items.get(i + 1).equals("0")) {
            //hay segunda foto, no es el último par...

              Bitmap photo2 = BitmapFactory.decodeFile(items.get(i + 1));

              // The second photo is resampled to the first photo's width (an1, taken from scale)
              // with its own aspect ratio. Its box below reuses alto from the first photo.
              int ah2=(int)(scale*photo2.getHeight()/photo2.getWidth());

              photo2 = Bitmap.createScaledBitmap(photo2, an1, ah2, true);

              canvas.drawBitmap(photo2, null, new Rect(100, 460, 475, alto + 440), null);

              //Ponemos el nombre de esa foto en la mitad de abajo de la hoja
              String texto2 = eliminapath(items.get(i + 1)).replace(".jpg", "").replace(".jpeg", "").replace(".JPG", "").replace(".JPEG", "");
              canvas.drawText(texto2, 287 - anchof(texto2, paint) / 2, alto + 460, paint);

          }

        //Escribo el número de página
          String paginota=npag+" de "+nabsoluto;
          // Page footer, drawn near the bottom edge of the 841-point page.
          canvas.drawText(paginota, 250, 820, paint);

        //Cierro la página
          document.finishPage(page);

      }

    //La escribo en el directorio
      File file = new File(directorio + "/informe.pdf");

      try {
          // Any write failure is swallowed here, and the viewer below is still launched for the
          // same file.
          FileOutputStream fos = new FileOutputStream(file);
          document.writeTo(fos);
          fos.close();
          document.close();

          Toast.makeText(getApplicationContext(), directorio + "informe.pdf", Toast.LENGTH_LONG).show();
      } catch (Exception e) {
      }

      //Lo abrimos con la app de PDF que haya

      Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);

      // The authority passed to FileProvider above is the package name plus ".provider" and must
      // match the provider the app declares.
      Intent target = new Intent(Intent.ACTION_VIEW);
      target.setDataAndType(uri, "application/pdf");
      // Without the read grant, the receiving PDF app cannot open the content URI.
      target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      try {
          startActivity(target);
      } catch (ActivityNotFoundException e) {
          Toast.makeText(getApplicationContext(), "No tienes disponible una app para ver PDFs", Toast.LENGTH_LONG).show();
      }

  }

}

    //Ancho del texto en píxeles
    int anchof(String cadena, Paint paint) {
        Rect bounds = new Rect();
        // The width of the measured glyph bounds, used to centre captions.
        paint.getTextBounds(cadena, 0, cadena.length(), bounds);
        return bounds.width();
    }

    void abre() {
    //Esto p escalar y que cargue antes
    	
        Bitmap photo = BitmapFactory.decodeFile(archivo);

        int ah = (int) (photo.getHeight() * 500.0 / photo.getWidth());
        photo = Bitmap.createScaledBitmap(photo, 250, ah, true);
    }

    void muestra() {

        if (items3.size() > 0) {
            // The selected position indexes items3, so items3 must hold the same entries in the
            // same order as the spinner adapter built in llenaespino3.
            chnp = items3.get(espino3.getSelectedItemPosition());
        } else {
            chnp = lidioma[idioma][25];

        }

        if (ascendente) {
            chor = lidioma[idioma][3];
        } else {
            chor = lidioma[idioma][3];
        }

        // The generate button is shown only when the current folder holds at least one photo.
        if (numeroarchivos > 0) {
            ((Button) findViewById(R.id.button)).setVisibility(View.VISIBLE);
        } else {
            ((Button) findViewById(R.id.button)).setVisibility(View.INVISIBLE);
        }

        // Removing the folder's own name leaves its parent path with a trailing slash, so
        // "/sdcard/Fotos" is shown as "/sdcard/".
        chdir = lidioma[idioma][5] + directorio.replace(eliminapath(directorio), "");
        chan = Integer.toString(anchorum) + lidioma[idioma][8];

        if (haypantilla) {
                chpla = lidioma[idioma][6] + eliminapath(archivob) + " (" + lidioma[idioma][42] + ")";
        } else {
                chpla = lidioma[idioma][2];
        }

        TextView tv = (TextView) findViewById(R.id.muestratexto);
        tv.setText(chdir + lidioma[idioma][37] + numeroarchivos +
                lidioma[idioma][36] + chor + "\n" +
                chpla + "\n" +
                chan + "\n" + chnp);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        guardar();
    }
    //Este metodo coge todos los jpg y las carpetas del directorio de trabajo, sea el que sea.
    public void llenaespino(String camino) {

        if (camino.equals("/")) {
            return;
        }

        Pila.clear();

        File f = new File(camino);
        boolean todook = false;
        File[] files = f.listFiles();

        List<SocialNetwork> social_networks_icons = new ArrayList<SocialNetwork>();

        if (files == null || files.length < 1) {
        } else {
                todook = true;
        }

        if (todook) {

            fileList.clear();
            sfileList.clear();

            numeroarchivos = 0;
            String archivo3 = "";
            for (int i = 0; i < files.length; i++) {

                //Descarto los ocultos (empiezan por punto)

                archivo3 = ((files[i].getAbsolutePath()));
                // Names starting with a dot are skipped. Folders are listed with a "DIR: " prefix
                // and photos with "FIL: ", which also makes folders sort before files.
                if (!(eliminapath(archivo3)).substring(0, 1).equals(".")) {
                        if (files[i].isDirectory()) {
                            sfileList.add("DIR: " + files[i].getAbsolutePath());
                        } else if (files[i].getAbsolutePath().contains("jpg") || files[i].getAbsolutePath().contains("JPG") || files[i].getAbsolutePath().contains("jpeg") || files[i].getAbsolutePath().contains("JPEG")) {
                                numeroarchivos++;
                                sfileList.add("FIL: " + files[i].getAbsolutePath());
                        }
                }
            }

            //Esto para que lo ordene ascendente
            Collections.sort(sfileList);

            // Removing "/" plus the last segment yields the parent: "/sdcard/DCIM" gives
            // "/sdcard". Note that replace removes every occurrence, not only the final one.
            String arriba = camino.replace("/" + eliminapath(camino), "");

            // A folder directly under root leaves an empty string here, so the parent becomes "/".
            // Calls with "/" return at once.
            if (arriba.equals("")) {arriba = "/";}

            // The first two spinner entries are the current folder and its parent. The two inserts
            // into sfileList below keep list indices equal to spinner positions.
            social_networks_icons.add(new SocialNetwork((camino), R.drawable.ball));
            social_networks_icons.add(new SocialNetwork((arriba), R.drawable.directory_up));

            for (int i = 0; i < sfileList.size(); i++) {

                if (sfileList.get(i).contains("DIR:")) {
                        social_networks_icons.add(new SocialNetwork(eliminapath(sfileList.get(i)), R.drawable.directory_icon));
                } else {
                        social_networks_icons.add(new SocialNetwork(eliminapath(sfileList.get(i)), R.drawable.foto));
                }

            }

            // These are inserted after sorting so they stay at positions 0 and 1.
            sfileList.add(0, "DIR: " + camino);
            sfileList.add(1, "DIR: " + arriba);

            SocialNetworkSpinnerAdapter adapter = new SocialNetworkSpinnerAdapter(Inicio.this, social_networks_icons);
            espino.setAdapter(adapter);
            espino.setSelection(0);

        } else {

            // On an empty or unreadable folder, an existing listing is kept and only a toast is
            // shown. With no listing yet, browsing restarts from the external storage root.
            if (sfileList.size() > 1) {
                Toast.makeText(Inicio.this, lidioma[idioma][38], Toast.LENGTH_SHORT).show();
            } else {
                archivo = android.os.Environment.getExternalStorageDirectory().getPath();
                archivo2 = archivo;

                llenaespino(archivo);
                espino.setSelection(0);
            }

        }

    }

    public void llenaespino3() {
        List<SocialNetwork> social_networks_icons = new ArrayList<SocialNetwork>();
        social_networks_icons.clear();
        social_networks_icons.clear();

        items3.clear();

        // With no background, all seven layouts are offered. A wider-than-tall background offers
        // only the horizontal ones, and any other shape, square included, offers only the vertical
        // ones.
        if (fondo == null){	//si no hay...

            social_networks_icons.add(new SocialNetwork("Horizontal 9x", R.drawable.h9));
            social_networks_icons.add(new SocialNetwork("Horizontal 6x", R.drawable.h6));
            social_networks_icons.add(new SocialNetwork("Horizontal 4x", R.drawable.h4));
            social_networks_icons.add(new SocialNetwork("Horizontal 1x", R.drawable.h1));
            social_networks_icons.add(new SocialNetwork("Vertical 8x", R.drawable.v8));
            social_networks_icons.add(new SocialNetwork("Vertical 6x", R.drawable.v6));
            social_networks_icons.add(new SocialNetwork("Vertical 2x", R.drawable.v2));
            items3.add("Horizontal 9x");
            items3.add("Horizontal 6x");
            items3.add("Horizontal 4x");
            items3.add("Horizontal 1x");
            items3.add("Vertical 8x");
            items3.add("Vertical 6x");
            items3.add("Vertical 2x");

        } else {

            if (fondo.getWidth()>fondo.getHeight()) {

                social_networks_icons.add(new SocialNetwork("Horizontal 9x", R.drawable.h9));
                social_networks_icons.add(new SocialNetwork("Horizontal 6x", R.drawable.h6));
                social_networks_icons.add(new SocialNetwork("Horizontal 4x", R.drawable.h4));
                social_networks_icons.add(new SocialNetwork("Horizontal 1x", R.drawable.h1));
                items3.add("Horizontal 9x");
                items3.add("Horizontal 6x");
                items3.add("Horizontal 4x");
                items3.add("Horizontal 1x");

            } else {

                social_networks_icons.add(new SocialNetwork("Vertical 8x", R.drawable.v8));
                social_networks_icons.add(new SocialNetwork("Vertical 6x", R.drawable.v6));
                social_networks_icons.add(new SocialNetwork("Vertical 2x", R.drawable.v2));
                items3.add("Vertical 8x");
                items3.add("Vertical 6x");
                items3.add("Vertical 2x");

            }

        }

        SocialNetworkSpinnerAdapter adapter = new SocialNetworkSpinnerAdapter(Inicio.this, social_networks_icons);

        espino3.setAdapter(adapter);
        espino3.setSelection(0);

    }

    public void llenaespino2(String camino) {

        if (camino.equals("/")) {
                return;
        }

        Pila2.clear();

        File f = new File(camino);
        boolean todook = false;
        File[] files = f.listFiles();

        List<SocialNetwork> social_networks_icons = new ArrayList<SocialNetwork>();

        if (files == null || files.length < 1) {
        } else {
            todook = true;
        }

        if (todook) {
                fileList2.clear();
                sfileList2.clear();
                String archivo3 = "";
        		for (int i = 0; i < files.length; i++) {

                    //Descarto los ocultos (empiezan por punto)

                    archivo3 = ((files[i].getAbsolutePath()));
                    if (!(eliminapath(archivo3)).substring(0, 1).equals(".")) {
                            if (files[i].isDirectory()) {
                                sfileList2.add("DIR: " + files[i].getAbsolutePath());
                            } else if (files[i].getAbsolutePath().contains(".pdf") || files[i].getAbsolutePath().contains(".PDF")) {
                                sfileList2.add("FIL: " + files[i].getAbsolutePath());
                            }
                    }
                }

                //Esto para que lo ordene ascendente
                Collections.sort(sfileList2);

                String arriba = camino.replace("/" + eliminapath(camino), "");

        if (arriba.equals("")) {
            arriba = "/";
        }

        social_networks_icons.add(new SocialNetwork((camino), R.drawable.ball));
        social_networks_icons.add(new SocialNetwork((arriba), R.drawable.directory_up));

        for (int i = 0; i < ((sfileList2).size()); i++) {

        if (sfileList2.get(i).contains("DIR:")) {
            social_networks_icons.add(new SocialNetwork(eliminapath((sfileList2.get(i))), R.drawable.directory_icon));
        } else {
            social_networks_icons.add(new SocialNetwork(eliminapath((sfileList2.get(i))), R.drawable.fota));
        }

        }

        sfileList2.add(0, "DIR: " + camino);
        sfileList2.add(1, "DIR: " + arriba);

        SocialNetworkSpinnerAdapter adapter = new SocialNetworkSpinnerAdapter(Inicio.this, social_networks_icons);
        espino2.setAdapter(adapter);
        espino2.setSelection(0);

        } else {

            if (sfileList2.size() > 1) {
                Toast.makeText(Inicio.this, lidioma[idioma][38], Toast.LENGTH_SHORT).show();
            } else {
                archivob = android.os.Environment.getExternalStorageDirectory().getPath();
                archivo2b = archivob;

                llenaespino2(archivob);
                espino2.setSelection(0);

        }

    }

}

    //Con esto tenemos el nombre del fichero sin camino, a secas
    String eliminapath(String camino) {
        // The list prefixes are removed first, then the last path segment is returned. For "FIL:
        // /sdcard/a.jpg" the result is "a.jpg". split drops trailing empty strings, so "/sdcard/"
        // gives "sdcard". "/" splits to an empty array, so the guard returns it unchanged.
        camino = camino.replace("FIL: ", "").replace("DIR: ", "");

        String[] parts = camino.split("/");

        if (parts.length > 0) {
            camino = parts[parts.length - 1];
        }

        return camino;
    }

    //Dibuja el fondo, sea el que sea
    void fondeches(Canvas canvas) {
            //Fondo completo
    if (entero) {
            // With entero set, the whole image is stretched to the full page, ignoring the
            // margins.
            canvas.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);
        } else {
        //Fondo por partes... (Según los márgenes...)
        //El superior
        Bitmap superi = Bitmap.createBitmap(fondo, 0, 0, fondo.getWidth(), (int) ((fondo.getHeight() * 28.4 * margensuperior) / (double) pagalto));
        canvas.drawBitmap(superi, null, new Rect(0, 0, pagancho, (int) (28.4 * margensuperior)), null);
        //El inferior
        Bitmap infe = Bitmap.createBitmap(fondo, 0, (int) (fondo.getHeight() - (fondo.getHeight() * 28.4 * margeninferior) / (double) pagalto), fondo.getWidth(), (int) ((fondo.getHeight() * 28.4 * margeninferior) / (double) pagalto));
        canvas.drawBitmap(infe, null, new Rect(0, (int) (pagalto - 28.4 * margeninferior), pagancho, pagalto), null);
        }

    }

    private void createPdf() throws FileNotFoundException, DocumentException {


        File file = new File(directorio + "/Inf_V6x.pdf");
        FileOutputStream fOut = new FileOutputStream(file);
        // This file is written with iText, separately from the PdfDocument pages built in
        // informe2.
        Document document = new Document();
        PdfWriter.getInstance(document, fOut);
        document.open();

        String texto = "La lluvia en sevilla es pura maravilla";

        document.add(new Paragraph("La lluvia en sevilla es pura maravilla" + texto + texto + texto + texto + texto + texto + texto + texto + texto + texto + texto));

        document.add(new Paragraph("la leche"));

        document.close();
    }

}
