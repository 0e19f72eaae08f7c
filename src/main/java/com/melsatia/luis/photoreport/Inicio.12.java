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

    Bitmap fondo = null;

    String directorio = "";



    int anchorum=1000;

    int pagancho=595;
    /**
     * Portrait page size in points (1/72 inch), close to A4.
     */
    int pagalto=841;

    double margensuperior=3.5;
    double margeninferior=2.5;
    double margenizquierdo=3.5;
    double margenderecho=2.5;

    double porcien=0;

    boolean ascendente=true;

    public ProgressDialog pDialog = null;
    int idioma=1;
    String lidioma[][];

    /**
     * Builds a PDF from the JPEG files in directorio, six per page in a 3 x 2 grid, off the UI
     * thread. The String params are never read. Progress and dialog updates run on the UI thread.
     */
    class h6x extends AsyncTask<String, Integer, Boolean> {

        protected Boolean doInBackground(String... params) {

            PdfDocument documento = new PdfDocument();

            // Without a background the page turns landscape, 841 x 595. This writes the fields
            // themselves, so later runs and the layout below keep the new sizes.
            if( fondo == null ) {
                pagalto = 595;
                pagancho = 841;
            }

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

            File[] miarchivo= new File(directorio).listFiles();

            List<String> Lfotos=new ArrayList<String>();
            Lfotos.clear();

            if (miarchivo != null && miarchivo.length >= 1) {

                for (int i = 0; i <miarchivo.length ; i++) {
                    // Matches these substrings anywhere in the absolute path, not only at the end
                    // of the name, and only in the two letter cases shown.
                    if (miarchivo[i].getAbsolutePath().contains("jpg") ||
                            miarchivo[i].getAbsolutePath().contains("JPG") ||
                            miarchivo[i].getAbsolutePath().contains("jpeg") ||
                            miarchivo[i].getAbsolutePath().contains("JPEG")) {

                        Lfotos.add(miarchivo[i].getAbsolutePath());

                    }
                }

                // Order is plain String order of the full paths, so uppercase sorts before
                // lowercase. Descending is the same sort reversed.
                if (ascendente) {
                    Collections.sort(Lfotos);
                } else {
                    Collections.sort(Lfotos);
                    Collections.reverse(Lfotos);
                }


                // rellena con "0" hasta completar páginas de 6 fotos
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                // A remainder mod 6 is at most 5, so five checks always reach a multiple of 6.
                // That guarantees indexes i+1 to i+5 below exist.
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");

                // The maximum is the count of all listed files, while the progress values below
                // are entry indexes. The final publishProgress(getMax()) is what triggers the
                // completion message.
                pDialog.setMax(miarchivo.length);
                pDialog.setMessage(lidioma[idioma][45]);

                // Exact after padding: 7 photos become 12 entries, so 2 pages.
                int numpaginas    = Lfotos.size() / 6;
                int contapaginas  = 0;

                // márgenes en cm pasados a puntos (x 28.4)
                int marquitosx = (int) ( ( (pagancho - (margenderecho*28.4) - (margenizquierdo*28.4) ) / 3 ) );
                // One extra centimetre is taken off the height before halving. Portrait (595 x
                // 841) gives cells of 141 x 321 points. Landscape (841 x 595) gives 223 x 198.
                int marquitosy = (int) ( ( (pagalto  - (margensuperior*28.4) - (margeninferior*28.4) - 28.4 ) /2) );


                for( int i = 0 ; i < Lfotos.size() ; i = i + 6 ){


                    contapaginas++;

                    // Fraction of entries placed before this page, from 0 up to just below 1.
                    porcien=(double)(i*1.0)/(double) Lfotos.size();

                    publishProgress(i);


                    PdfDocument.Page page = documento.startPage(pageInfo);

                    Canvas canvas = page.getCanvas();

                    if( fondo != null ) {
                        fondeches(canvas);
                    }

                    Paint paint = inipaint();
                    paint.setTextSize(8);

                    // Padding is added after sorting, so filler only trails the last page. Slot i
                    // of every page is therefore a real photo, and it is drawn without the "0"
                    // check.
                    Bitmap foto_0 = BitmapFactory.decodeFile(Lfotos.get(i));


                    // A landscape photo gets a third of anchorum (333). A portrait one gets 333
                    // scaled by height/width, so 3000 x 4000 gives 444. The width is then capped
                    // at the source width, so nothing is enlarged, and the height keeps the aspect
                    // ratio.
                    int productox = foto_0.getWidth() > foto_0.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto_0.getHeight() / foto_0.getWidth());

                    int _anchoactual = Math.min(foto_0.getWidth(), productox);
                    int _altoactual = (int) ((double) _anchoactual * foto_0.getHeight() / foto_0.getWidth());

                    Bitmap photo_personal = Bitmap.createScaledBitmap(foto_0, _anchoactual, _altoactual, true);



                   // Each photo goes in its cell with a 7-point inset on every side. Slots 0 to 2
                   // fill the top row left to right, slots 3 to 5 the bottom row.
                   pon(canvas,photo_personal,margenizquierdo*28.4 + 7, margensuperior*28.4 + 7, margenizquierdo*28.4 + marquitosx - 7,  margensuperior*28.4 + marquitosy - 7,Lfotos.get(i),paint);

                    if (!Lfotos.get(i + 1).equals("0")) {
                        foto_0 = BitmapFactory.decodeFile(Lfotos.get(i + 1));


                        productox = foto_0.getWidth() > foto_0.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto_0.getHeight() / foto_0.getWidth());

                        _anchoactual = Math.min(foto_0.getWidth(), productox);
                        _altoactual = (int) ((double) _anchoactual * foto_0.getHeight() / foto_0.getWidth());

                        photo_personal = Bitmap.createScaledBitmap(foto_0, _anchoactual, _altoactual, true);
                        pon(canvas,photo_personal, margenizquierdo * 28.4 + marquitosx + 7, margensuperior * 28.4 + 7, margenizquierdo * 28.4 + (marquitosx * 2) - 7, margensuperior * 28.4 + marquitosy - 7, Lfotos.get(i + 1), paint);
                    }

                    if (!Lfotos.get(i + 2).equals("0")) {
                        foto_0 = BitmapFactory.decodeFile(Lfotos.get(i + 2));

                        productox = foto_0.getWidth() > foto_0.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto_0.getHeight() / foto_0.getWidth());

                        _anchoactual = Math.min(foto_0.getWidth(), productox);
                        _altoactual = (int) ((double) _anchoactual * foto_0.getHeight() / foto_0.getWidth());

                        photo_personal = Bitmap.createScaledBitmap(foto_0, _anchoactual, _altoactual, true);
                        pon(canvas,photo_personal, margenizquierdo * 28.4 + (marquitosx*2) + 7, margensuperior * 28.4 + 7, margenizquierdo * 28.4 + (marquitosx * 3) - 7, margensuperior * 28.4 + marquitosy - 7, Lfotos.get(i + 2), paint);
                    }
                    if (!Lfotos.get(i + 3).equals("0")) {
                        foto_0 = BitmapFactory.decodeFile(Lfotos.get(i + 3));

                        productox = foto_0.getWidth() > foto_0.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto_0.getHeight() / foto_0.getWidth());

                        _anchoactual = Math.min(foto_0.getWidth(), productox);
                        _altoactual = (int) ((double) _anchoactual * foto_0.getHeight() / foto_0.getWidth());

                        photo_personal = Bitmap.createScaledBitmap(foto_0, _anchoactual, _altoactual, true);
                        pon(canvas,photo_personal, margenizquierdo * 28.4 + 7, margensuperior * 28.4 + marquitosy + 7, margenizquierdo * 28.4 + marquitosx - 7, margensuperior * 28.4 + (marquitosy * 2) - 7, Lfotos.get(i + 3), paint);
                    }

                    if (!Lfotos.get(i + 4).equals("0")) {
                        foto_0 = BitmapFactory.decodeFile(Lfotos.get(i + 4));

                        productox = foto_0.getWidth() > foto_0.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto_0.getHeight() / foto_0.getWidth());

                        _anchoactual = Math.min(foto_0.getWidth(), productox);
                        _altoactual = (int) ((double) _anchoactual * foto_0.getHeight() / foto_0.getWidth());

                        photo_personal = Bitmap.createScaledBitmap(foto_0, _anchoactual, _altoactual, true);
                        pon(canvas,photo_personal, margenizquierdo * 28.4 + marquitosx + 7, margensuperior * 28.4 + marquitosy + 7, margenizquierdo * 28.4 + (marquitosx * 2) - 7, margensuperior * 28.4 + (marquitosy * 2) - 7, Lfotos.get(i + 4), paint);
                    }

                    if (!Lfotos.get(i + 5).equals("0")) {
                        foto_0 = BitmapFactory.decodeFile(Lfotos.get(i + 5));

                        productox = foto_0.getWidth() > foto_0.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto_0.getHeight() / foto_0.getWidth());

                        _anchoactual = Math.min(foto_0.getWidth(), productox);
                        _altoactual = (int) ((double) _anchoactual * foto_0.getHeight() / foto_0.getWidth());

                        photo_personal = Bitmap.createScaledBitmap(foto_0, _anchoactual, _altoactual, true);
                        pon(canvas,photo_personal, margenizquierdo * 28.4 + (marquitosx*2) + 7, margensuperior * 28.4 + marquitosy + 7, margenizquierdo * 28.4 + (marquitosx * 3) - 7, margensuperior * 28.4 + (marquitosy * 2) - 7, Lfotos.get(i + 5), paint);
                    }

                    String pagactual = contapaginas + " / " + numpaginas;
                    // The page number sits one text height above the bottom margin, 25 points left
                    // of the page centre.
                    canvas.drawText(pagactual, pagancho/2 -25, (int) (pagalto - (margeninferior * 28.4) - paint.getTextSize()), paint);

                    documento.finishPage(page);

                }
                publishProgress( pDialog.getMax() );

            }
            else{
                // With a missing or empty directory this returns true without building a PDF, so
                // onPostExecute still takes its success branch.
                return true;
            }

            guardapdf( documento ,"h6x");

            return true;
        }

        protected void onProgressUpdate(Integer... progress) {

            int actual = progress[0];
            pDialog.setProgress(actual);


            if( actual == pDialog.getMax() ){

                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }

        }


        protected void onPreExecute() {

            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    // cancel(true) makes onCancelled run in place of onPostExecute, so no PDF is
                    // opened after a cancel.
                    h6x.this.cancel(true);
                }

            });

            pDialog.setProgress(0);
            porcien=0.0;
            pDialog.show();
        }


        protected void onPostExecute(Boolean bBool) {

            if( bBool ){

                pDialog.dismiss();
                porcien=0.0;

                Toast.makeText(getApplicationContext(), lidioma[idioma][48]+directorio+"/inf_h6x.pdf",Toast.LENGTH_LONG).show();

                muestrapdf(directorio+"/inf_h6x.pdf");
            }


        }

        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }

    }


}
