package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {

    Bitmap fondo = null;


    String directorio = "";
    int anchorum = 1000;


    int pagancho = 595;
    int pagalto = 841;

    double margensuperior = 3.5;
    double margeninferior = 2.5;
    double margenizquierdo = 3.5;
    double margenderecho = 2.5;

    double porcien = 0;

    boolean ascendente = true;
    public ProgressDialog pDialog = null;





    int idioma=1;
    String[][] lidioma;


    /**
     * Task whose cancel listener and result callbacks mirror vv2x and show the PDF at directorio +
     * "/inf_H6x.pdf".
     */
    class hh6x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progreso = values[0].intValue();

            pDialog.setProgress(progreso);
            if (progreso == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Cancelling the dialog cancels the task, so onCancelled runs instead of
                    // onPostExecute.
                    hh6x.this.cancel(true);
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
                Toast.makeText(getApplicationContext(), lidioma[idioma][48]+ directorio + "/inf_H6x.pdf", Toast.LENGTH_LONG).show();



                muestrapdf(directorio + "/inf_H6x.pdf");
            }
        }


        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a PDF with two JPEG photos per page, stacked vertically, from the files in
     * directorio.
     */
    class vv2x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            int i,pagina,paginas,dup;
            dup=0;
            // Without a background bitmap the page falls back to 595 x 841 points, the A4 size.
            if (fondo == null)
            {
                pagalto=841;
                pagancho=595;
            }

            File f= new File(directorio);

            File[] files=f.listFiles();

            List<String> lfotos= new ArrayList<String>();

            lfotos.clear();

            // An empty or unlistable directory writes no PDF, but the method still returns true.
            if (files == null || files.length <1){

            }
            else {

                for (i = 0; i < files.length; i++) {

                    // Matches these substrings anywhere in the absolute path, not only at the end.
                    if (files[i].getAbsolutePath().contains("jpg") || files[i].getAbsolutePath().contains("JPG") || files[i].getAbsolutePath().contains("jpeg") || files[i].getAbsolutePath().contains("JPEG")) {

                        lfotos.add(files[i].getAbsolutePath());
                        dup++;
                    }
                }

                pDialog.setMax(dup);
                pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio + "/inf_V2x.pdf");

                // Descending order only reverses the order listFiles returned; the list is not
                // sorted first.
                if (ascendente)
                    Collections.sort(lfotos);
                else
                    Collections.reverse(lfotos);


                // The "0" placeholder keeps the count even, so lfotos.get(i + 1) below always
                // exists.
                if (lfotos.size() % 2 != 0)
                    lfotos.add("0"); //Si el tamaño es impar ponemos 0

                paginas = lfotos.size() / 2;


                // Margins are multiplied by 28.4 to turn them into page points. On 595 x 841 with
                // margins of 3.5 + 2.5, both axes lose 170.4, so mancho = 424.6 and halto = 670.6.
                double mancho = pagancho - (margenderecho * 28.4) - (margenizquierdo * 28.4);


                double halto = pagalto - (margensuperior * 28.4) - (margeninferior * 28.4);

                // Cada página se divide en dos mitades, una por foto
                int faltura = (int) ((halto - 28.4) / 2.0);
                // With those numbers faltura = (670.6 - 28.4) / 2 = 321 and imagancho = 424.
                int imagancho = (int) mancho;


                Document document = null;
                FileOutputStream fos = null;
                PdfWriter pWriter = null;


                try {
                    document = new Document();

                    File f2 = new File(directorio + "/Inf_V2x.pdf");


                    fos = new FileOutputStream(f2);

                    document.setPageSize(new Rectangle(pagancho, pagalto));
                    pWriter = PdfWriter.getInstance(document, fos);


                    document.open();
                    document.setMargins(0, 0, 0, 0);

                    // i advances by two per page, once here and once at the end of the body, while
                    // pagina advances by one.
                    for (i = 0, pagina = 1; i < lfotos.size(); i++, pagina++) {
                        Bitmap yourbitmap;
                        Bitmap resized;
                        Paint paint;
                        int ancho;
                        double escala;

                        // Fraction of the photos handled so far, from 0 up to just below 1.
                        porcien = 1 * i / (double) dup;

                        publishProgress(i);

                        // document.open() already starts the first page, so a new page is only
                        // needed from the second photo on.
                        if (i != 0) {
                            document.newPage();
                        }


                        paint = inipaint();

                        paint.setTextSize(12);


                        if (fondo != null)
                            fondeches2(document, pWriter);



                        yourbitmap = BitmapFactory.decodeFile(lfotos.get(i));
                        // Landscape photos target a width of 750. Portrait ones target 750 *
                        // height / width, for example 3000 x 4000 gives 1000.
                        if (yourbitmap.getWidth() > yourbitmap.getHeight())
                            ancho = (int) (anchorum * 0.75);
                        else
                            ancho = (int) (((anchorum * 0.75) * yourbitmap.getHeight()) / yourbitmap.getWidth());

                        // Taking the minimum with the source width means images are never
                        // enlarged. The height keeps the aspect ratio, so 1000 wide from 3000 x
                        // 4000 gives 1333 high.
                        escala = Math.min(yourbitmap.getWidth(), ancho);
                        resized = Bitmap.createScaledBitmap(yourbitmap, (int) escala,
                                (int) ((escala * yourbitmap.getHeight()) / yourbitmap.getWidth()), true);

                        // Top half of the page, inset 14 points from the margins and from the
                        // middle line.
                        pon2(document, pWriter, resized, (14 + margenizquierdo * 28.4), (14 + margensuperior * 28.4), (margenizquierdo * 28.4 + imagancho - 14), (margensuperior * 28.4 + faltura - 14), lfotos.get(i), paint);


                        if (!lfotos.get(i + 1).equals("0")) {

                            yourbitmap = BitmapFactory.decodeFile(lfotos.get(i + 1));
                            if (yourbitmap.getWidth() > yourbitmap.getHeight())
                                ancho = (int) (anchorum * 0.75);
                            else
                                ancho = (int) (((anchorum * 0.75) * yourbitmap.getHeight()) / yourbitmap.getWidth());

                            escala = Math.min(yourbitmap.getWidth(), ancho);
                            resized = Bitmap.createScaledBitmap(yourbitmap, (int) escala,
                                    (int) ((escala * yourbitmap.getHeight()) / yourbitmap.getWidth()), true);

                            // Bottom half: it starts 14 points below faltura and ends 14 points
                            // above 2 * faltura.
                            pon2(document, pWriter, resized, (14 + margenizquierdo * 28.4), (margensuperior * 28.4 + faltura + 14), (margenizquierdo * 28.4 + imagancho - 14), (margensuperior * 28.4 + 2 * faltura - 14), lfotos.get(i + 1), paint);

                        }





                        ColumnText ct = new ColumnText(pWriter.getDirectContent());

                        // The page number sits in a strip from the left margin to the right
                        // margin, rising from 0 to 24 points above the bottom margin.
                        ct.setSimpleColumn((float) (margenizquierdo * 28.4), 0, (float) ((pagancho - margenderecho * 28.4)), (float) (12 * 2 + margeninferior * 28.4));
                        Phrase myText = new Phrase(pagina + " / " + paginas, FontFactory.getFont("Times", BaseFont.CP1252, true, 12, 0, BaseColor.BLACK));
                        Paragraph para = new Paragraph(myText);
                        para.setAlignment(Element.ALIGN_CENTER);
                        ct.addElement(para);
                        ct.go();


                        i++;
                    }

                    document.close();
                    pWriter.close();


                } catch (IOException | DocumentException e) {

                }


            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progreso = values[0].intValue();

            pDialog.setProgress(progreso);
            pDialog.setMessage(lidioma[idioma][45]);
            if (progreso == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    vv2x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }


        /* Al finalizar la ejecución del hilo se lanza un mensaje informativo */
        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_v2x.pdf", Toast.LENGTH_LONG).show();

                muestrapdf(directorio + "/inf_V2x.pdf");
            }
        }

        /* Si el hilo se cancela, simplemente se deja de ejecutar y se oculta el diálogo. */
        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }
}
