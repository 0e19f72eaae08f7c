package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.widget.Toast;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {

    public ProgressDialog pDialog = null;
    Bitmap fondo = null;

    String directorio = ""; // El directorio con las fotos.

    int anchorum = 1000;
    int pagancho = 595; // El ancho del papel en PIXEL para PDF.
    int pagalto = 841; // El alto del papel en PIXEL para PDF.
    double margensuperior = 3.5;
    double margeninferior = 2.5;
    double margenizquierdo = 3.5;
    double margenderecho = 2.5;
    double porcien = 0.0;
    boolean ascendente = true; // Orden de las imagenes dentro del PDF.

    int idioma = 1;

    String[][] lidioma;


    // ******************** Bucle principal ********************* //

    class v6x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... message) {

            PdfDocument document = new PdfDocument();
            // Without a background image the page is always forced to 595x841; with one, the
            // current size fields are kept.
            if (fondo == null) { pagalto = 841; pagancho = 595; }
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

            String archivos;
            File directorio2 = new File(directorio);
            File[] ficheros = directorio2.listFiles();
            List<String> lista = new ArrayList<String>();
            lista.clear();
            Canvas canvas;
            Paint paint;

            if ((ficheros == null || ficheros.length < 1)) {
                // Returning true makes onPostExecute run as on success. A directory with files but
                // no JPEGs gets past this check and leaves an empty list, so no page is started.
                return true;
            }

            for (int x = 0; x < ficheros.length; x++)
            {
                archivos = ficheros[x].getAbsolutePath();
                // The test looks at the whole absolute path, so a match anywhere in it counts,
                // while mixed case such as "Jpg" does not.
                if ((archivos.contains("jpg")) || (archivos.contains("JPG")) ||(archivos.contains("jpeg")) || (archivos.contains("JPEG") )){
                    lista.add(archivos);
                }
            }
            if (ascendente) {
                // Plain string order of full paths, so "img10" sorts before "img2".
                Collections.sort(lista);
            } else {
                Collections.sort(lista);
                Collections.reverse(lista); // descendente
            }

            // Se completa la lista con "0" hasta un múltiplo de 6 (seis imágenes por página).
            if (lista.size() % 6 != 0) { lista.add("0"); }
            // Five checks are enough because the remainder is at most 5. Afterwards the size is a
            // multiple of 6, so i+1 to i+5 are always valid indexes and the footer total is exact.
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }

            // The maximum counts every file in the directory, while progress reports list
            // positions including padding. Completion is only signalled by the explicit publish
            // after the loop.
            pDialog.setMax(ficheros.length);
            pDialog.setMessage(lidioma[idioma][45]);


            // Asignación de tamaños para las imagenes.
            //----------------------------------------------------------------------------------
            int ima1v, ima1h, ima2v, ima2h, ima3v, ima3h, ima4v, ima4h, ima5v, ima5h, ima6v, ima6h;
            int pag = 0;
            int posi_x_bitmap = 7;
            int posi_y_bitmap = 7;

            // Three rows share the height left after both margins and one extra 28.4 reserved at
            // the bottom, with margins in centimetres times 28.4. With the defaults: (841 - 99.4 -
            // 71 - 28.4) / 3 = 214.
            int saltovertical = (int) ((pagalto - margensuperior*28.4 - margeninferior*28.4 - 28.4) / 3);
            // Two columns share the width between the margins. With the defaults: (595 - 71 -
            // 99.4) / 2 = 212.
            int saltohorizontal = (int) ((pagancho - margenderecho*28.4 - margenizquierdo*28.4) / 2);

            Bitmap bitmap2 = null;
            //-----------------------------------------------------------------------------------

            for (int i = 0; i < lista.size(); i+=6) { // BUCLE PRINCIPAL, SE REPITE TANTAS VECES COMO SALGAN PAGINAS.

                pag++; // contador de páginas.
                // Fraction from 0 up to just below 1 of list entries already handled.
                porcien = (i*1.0)/lista.size();
                publishProgress(i);

                // Every page reuses the same PageInfo, including its page number 1.
                PdfDocument.PageInfo pageInfo3 = pageInfo; // información referida a la página.
                PdfDocument.Page page = document.startPage(pageInfo3);
                canvas = page.getCanvas();
                if (fondo != null) {
                    fondeches(canvas);
                }

                // A new paint for each page. Size 8 applies to the labels and the footer.
                paint = inipaint();
                paint.setTextSize(8);

                // Padding is only appended after real entries, so the first slot of every group of
                // six is always a real path and is never tested for "0".
                Bitmap bitmap = BitmapFactory.decodeFile(lista.get(i));

                // Ancho de un tercio de anchorum (sin superar el original), conservando la proporción.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    ima1v = (int) (anchorum * 0.333333);
                } else {
                    // In portrait the width grows with the aspect ratio: 3000x4000 gives 333.33 *
                    // 4000 / 3000 = 444, height 592. Landscape 4000x3000 gives 333, height 249.
                    ima1v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                }
                // Never wider than the original, so small photos are not enlarged: 200x100 stays
                // 200x100.
                ima1v = Math.min(bitmap.getWidth(), ima1v);
                ima1h = (int) ((double) ima1v * bitmap.getHeight() / bitmap.getWidth());
                bitmap2 = Bitmap.createScaledBitmap(bitmap, ima1v, ima1h, true);
                // Cell bounds are the left margin plus column offsets, inset 7 on every side. The
                // other five calls shift by one saltohorizontal and/or saltovertical.
                pon(canvas,bitmap2, margenizquierdo*28.4 + posi_x_bitmap,margensuperior*28.4 + posi_y_bitmap,margenizquierdo*28.4 + saltohorizontal - posi_x_bitmap,margensuperior*28.4 + saltovertical - posi_y_bitmap,lista.get(i),paint);

//-----------------------------------------------------------------------------------
                if (!lista.get(i + 1).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 1));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima2v = (int) (anchorum * 0.333333);
                    } else {
                        ima2v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima2v = Math.min(bitmap.getWidth(), ima2v);
                    ima2h = (int) ((double) ima2v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima2v, ima2h, true);
                    pon(canvas,bitmap2,margenizquierdo*28.4 + saltohorizontal + posi_x_bitmap,margensuperior*28.4 + posi_y_bitmap,margenizquierdo*28.4 + saltohorizontal*2 - posi_x_bitmap,margensuperior*28.4 + saltovertical - posi_y_bitmap,lista.get(i + 1),paint);
                }
//-----------------------------------------------------------------------------------

                if (!lista.get(i + 2).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 2));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima3v = (int) (anchorum * 0.333333);
                    } else {
                        ima3v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima3v = Math.min(bitmap.getWidth(), ima3v);
                    ima3h = (int) ((double) ima3v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima3v, ima3h, true);
                    pon(canvas,bitmap2,margenizquierdo*28.4 + posi_x_bitmap,margensuperior*28.4 + saltovertical + posi_y_bitmap,margenizquierdo*28.4 + saltohorizontal - posi_x_bitmap,margensuperior*28.4 + saltovertical*2 - posi_y_bitmap,lista.get(i + 2),paint);
                }
//-----------------------------------------------------------------------------------

                if (!lista.get(i + 3).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 3));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima4v = (int) (anchorum * 0.333333);
                    } else {
                        ima4v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima4v = Math.min(bitmap.getWidth(), ima4v);
                    ima4h = (int) ((double) ima4v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima4v, ima4h, true);
                    pon(canvas,bitmap2,margenizquierdo*28.4 + saltohorizontal + posi_x_bitmap,margensuperior*28.4 + saltovertical + posi_y_bitmap,margenizquierdo*28.4 + saltohorizontal*2 - posi_x_bitmap,margensuperior*28.4 + saltovertical*2 - posi_y_bitmap,lista.get(i + 3),paint);
                }
//-----------------------------------------------------------------------------------

                if (!lista.get(i + 4).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 4));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima5v = (int) (anchorum * 0.333333);
                    } else {
                        ima5v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima5v = Math.min(bitmap.getWidth(), ima5v);
                    ima5h = (int) ((double) ima5v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima5v, ima5h, true);
                    pon(canvas,bitmap2,margenizquierdo*28.4 + posi_x_bitmap,margensuperior*28.4 + saltovertical*2 + posi_y_bitmap,margenizquierdo*28.4 + saltohorizontal - posi_x_bitmap,margensuperior*28.4 + saltovertical*3 - posi_y_bitmap,lista.get(i + 4),paint);
                }

//-----------------------------------------------------------------------------------

                if (!lista.get(i + 5).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 5));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima6v = (int) (anchorum * 0.333333);
                    } else {
                        ima6v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima6v = Math.min(bitmap.getWidth(), ima6v);
                    ima6h = (int) ((double) ima6v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima6v, ima6h, true);
                    pon(canvas,bitmap2,margenizquierdo*28.4 + saltohorizontal + posi_x_bitmap,margensuperior*28.4 + saltovertical*2 + posi_y_bitmap,margenizquierdo*28.4 + saltohorizontal*2 - posi_x_bitmap,margensuperior*28.4 + saltovertical*3 - posi_y_bitmap,lista.get(i + 5),paint);
                }
                // NUMERACION AL PIE DE PÁGINA //
                String texto_ac = pag + " / " + (lista.size()/6);
                // Footer near the horizontal centre, on the bottom margin line.
                canvas.drawText(texto_ac,pagancho/2 - 25 ,(int) (pagalto - margeninferior*28.4), paint);

                document.finishPage(page); // Fin de pagina
            }

            // Publishing exactly the maximum is what triggers the final message and toast in
            // onProgressUpdate.
            publishProgress(pDialog.getMax());
            guardapdf(document,"v6x"); // Generación de fichero PDF.
            return true;
        }

        // ********************* Bucle principal ********************* //

        @Override
        protected void onProgressUpdate(Integer... progress) {
            int actual = progress[0];
            pDialog.setProgress(actual);
            // Only the final publish equals the maximum.
            if (actual == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog cancels the task, so onCancelled runs instead of
                    // onPostExecute.
                    v6x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien = 0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(),
                        lidioma[idioma][48] + directorio +"/" + "inf_" + "v6x.pdf", Toast.LENGTH_LONG).show();
                // The name uses the same "v6x" tag passed to guardapdf.
                muestrapdf(directorio +"/" + "inf_" + "v6x.pdf");
            }
        }
        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this,lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }

}
