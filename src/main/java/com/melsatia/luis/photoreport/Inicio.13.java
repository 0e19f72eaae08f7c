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

/**
 * Activity holding the report settings: page size in points, margins in centimetres and the
 * selected language row of lidioma.
 */
public class Inicio extends Activity {




    Bitmap fondo=null;
    String directorio="";

    int anchorum=1000;

    int pagancho=595; // ancho en puntos
    int pagalto=841; //alto en puntos

    /**
     * Margins are in centimetres; layout converts them at 28.4 points each.
     */
    double margensuperior=3.5;
    double margeninferior=2.5;
    double margenizquierdo=3.5;
    double margenderecho=2.5;

    double porcien=0;

    boolean ascendente=true;

    public ProgressDialog pDialog=null;


    int idioma=1;

    String[][] lidioma;


    //-------------------------- v2x----------------------------------------------------------------
    class v2x extends AsyncTask<String, Integer, Boolean> {

        /**
         * Builds a PDF with two photos per page, top and bottom halves, from the JPEGs in
         * directorio.
         */
        @Override
        protected Boolean doInBackground(String... params) {

            PdfDocument document = new PdfDocument();

            // With no background image, the page size is reset to 595 x 841 points, A4 portrait.
            if (fondo==null) {
                pagalto = 841;
                pagancho = 595;
            }

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

            File[] lista=new File(directorio).listFiles();

            List<String> listaordenada=new ArrayList<String>();
            listaordenada.clear();

            // An empty or unlistable directory returns before any page is started.
            if(lista==null || lista.length<1) {
                return true;
            }

            for (int i=0;i<lista.length;i++) {
                if (lista[i].getAbsolutePath().contains("jpg") || lista[i].getAbsolutePath().contains("JPG")
                        ||lista[i].getAbsolutePath().contains("jpeg") || lista[i].getAbsolutePath().contains("JPEG")) {
                listaordenada.add(lista[i].getAbsolutePath());
                }
            }//i
            // Order is by full path as text; descending is the ascending sort reversed.
            if (ascendente) {Collections.sort(listaordenada);} else { Collections.sort(listaordenada); Collections.reverse(listaordenada); }


            // Padding to an even count lets every page read get(i + 1); "0" marks the empty bottom
            // slot.
            if (listaordenada.size() % 2 != 0) {
                listaordenada.add("0");
            }


            pDialog.setMax(lista.length);
            pDialog.setMessage(lidioma[idioma][45]);
            int paginas=0;

            paginas =listaordenada.size() /2;

            // 28.4 puntos por centímetro de margen
            int anchuraprin = (int) ((pagancho - (margenderecho*28.4) - (margenizquierdo*28.4)) );
            // Half of the printable height minus one extra centimetre. With A4 and the default
            // margins: (841 - 99.4 - 71 - 28.4) / 2 = 321, and the width above comes to 424.
            int alturaprin = (int) ((pagalto - (margensuperior*28.4) - (margeninferior*28.4) - 28.4) /2);

            int paginactu=0;


                for (int i = 0; i < listaordenada.size(); i = i + 2) {
                    paginactu += 1;
                    // Fraction of photos placed so far, from 0 to just under 1.
                    porcien = (1.0 * (double) i) / (double) (listaordenada.size());
                    publishProgress(i);

                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();

                    if (fondo!=null) {
                        fondeches(canvas);
                    }

                    Paint paint = inipaint();

                    paint.setTextSize(10);



                    Bitmap bitmap = BitmapFactory.decodeFile(listaordenada.get(i));
                    int anchomax = 0;
                    // Landscape photos are capped at 750 px wide. Portrait ones get 750 * h / w,
                    // so 3000x4000 gives 1000. The cap never exceeds the original width.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        anchomax = (int) (anchorum * 0.75);
                    } else { //vertical
                        anchomax = (int) (anchorum * 0.75 * bitmap.getHeight() / bitmap.getWidth());
                    }

                    int anchomaximo = Math.min(bitmap.getWidth(), anchomax);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                            anchomaximo, (int)((double) anchomaximo * bitmap.getHeight() / bitmap.getWidth()),
                            true);

                    pon(canvas,scaledBitmap,
                            (margenizquierdo*28.4) + 14,(margensuperior*28.4) + 14,
                            (margenizquierdo*28.4) + anchuraprin - 14,( margensuperior*28.4) + alturaprin - 14
                            ,listaordenada.get(i),paint);




                    if(!listaordenada.get(i + 1).equals("0")) {

                        Bitmap bitmap2 = BitmapFactory.decodeFile(listaordenada.get(i + 1));
                        if (bitmap2.getWidth() > bitmap2.getHeight()) {
                            anchomax = (int) (anchorum * 0.75);
                        } else { //vertical
                            anchomax = (int) (anchorum * 0.75 * bitmap2.getHeight() / bitmap2.getWidth());
                        }

                        anchomaximo = Math.min(bitmap2.getWidth(), anchomax);
                        Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(bitmap2,
                                anchomaximo, (int)((double) anchomaximo * bitmap2.getHeight() / bitmap2.getWidth()),
                                true);

                        // Same box as the first photo, moved down by alturaprin into the lower
                        // half.
                        pon(canvas,scaledBitmap2,
                                (margenizquierdo*28.4) + 14,(margensuperior*28.4) + alturaprin + 14,
                                (margenizquierdo*28.4)  + anchuraprin - 14,( margensuperior*28.4) + alturaprin + alturaprin - 14
                                ,listaordenada.get(i+1),paint);

                    }//not 0




                    // Footer "page / total", shifted 25 points left of centre, on the bottom
                    // margin line.
                    canvas.drawText(paginactu + " / " + paginas, (float) (pagancho / 2) - 25,
                            (int) ((double) pagalto - (margeninferior*28.4)), paint);


                    document.finishPage(page);

                }//for

                // Reaching the maximum triggers the completion message in onProgressUpdate.
                publishProgress(pDialog.getMax());
                guardapdf(document, "v2x");

                return true;


        }//doinback

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progres = values[0].intValue();

            pDialog.setProgress(progres);

            if (progres==pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // After cancel, onCancelled runs instead of onPostExecute.
                    v2x.this.cancel(true);
                }
            });

            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_v2x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_v2x.pdf");
            }

        }


        @Override
        protected void onCancelled() {
            pDialog.dismiss();

            Toast.makeText(Inicio.this, lidioma[idioma][49] ,Toast.LENGTH_SHORT).show();
        }



    }//--------- fin v2x

}
