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
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {
    public ProgressDialog pDialog=null;
    Bitmap fondo=null;
    String directorio="";
    int anchorum=1000;
    int pagancho=595;
    int pagalto=841;//595,841
    double margensuperior=3.5,margeninferior=2.5,margenizquierdo=3.5,margenderecho=2.5;
    double porcien=0.0;
    boolean ascendente=true;
    int idioma=1;
    String[][] lidioma;

    class hh9x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    // A cancelled task gets onCancelled instead of onPostExecute.
                    hh9x.this.cancel(true);
                }

            });

            pDialog.setProgress(0);
            // porcien is an activity field shared with the other task.
            porcien = 0;

            pDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int prog = values[0];

            pDialog.setProgress(prog);
            if (prog == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_H9x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_H9x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }
    class hh1x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    hh1x.this.cancel(true);
                }

            });

            pDialog.setProgress(0);
            porcien = 0;

            pDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int prog = values[0];

            pDialog.setProgress(prog);
            if (prog == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_H1x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_H1x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }


        @Override
        protected Boolean doInBackground(String... arg0) {

            // without a background image the page is laid out in landscape
            if(fondo==null){
                pagalto=595;
                pagancho=841;
            }

            File[] files = new File(directorio).listFiles();

            List<String> losnombres = new ArrayList<String>();
            losnombres.clear();
            // When the folder can't be listed or holds no files, nothing is written and the task
            // still returns true.
            if(files != null && files.length >= 1) {
                // The match is a substring test on the whole absolute path, not just the
                // extension.
                for(int i=0; i < files.length; i++)
                    if(files[i].getAbsolutePath().contains("jpg")||files[i].getAbsolutePath().contains("JPG")||files[i].getAbsolutePath().contains("jpeg")||files[i].getAbsolutePath().contains("JPEG"))
                        losnombres.add(files[i].getAbsolutePath());

                pDialog.setMax(losnombres.size());
                pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_H1x.pdf");

                Bitmap imagenactual;




                // Descending order reverses the listing order rather than sorting in reverse.
                if(ascendente==true) {
                    Collections.sort(losnombres);
                } else {
                    Collections.reverse(losnombres);
                }

                if(ascendente==true) {
                    Collections.sort(losnombres);
                } else {
                    Collections.reverse(losnombres);
                }

                Document documento = new Document();
                try {
                    File f=new File(directorio+"/inf_H1x.pdf");
                    FileOutputStream ficheroPdf = new FileOutputStream(f);

                    Rectangle rectangle=new Rectangle(pagancho, pagalto);

                    documento.setPageSize(rectangle);

                    PdfWriter pw=PdfWriter.getInstance(documento, ficheroPdf);
                    documento.open();


                    documento.setMargins(0, 0, 0, 0);

                    int numpag=0;
                    for(int i=0;i<losnombres.size();i++){
                        numpag++;
                        // Progress runs from 0 up to (n-1)/n and never reaches 1; with 10 images,
                        // the third gives 0.2.
                        double evo=i*1.0/losnombres.size();
                        porcien = evo;
                        // Published values run from 0 to size-1 and are sent before the page is
                        // drawn.
                        publishProgress(i);
                        // open() already supplies the first page, so a new page is only started
                        // between images.
                        if(i!=0) documento.newPage();
                        if(fondo!=null) fondeches2(documento, pw);
                        Paint paint = inipaint();
                        paint.setTextSize(16f);
                        imagenactual=BitmapFactory.decodeFile(losnombres.get(i));
                        int anchof=anchorum;
                        int altof=0;

                        // Portrait images get a wider target so their height is comparable to a
                        // landscape one. For 3000x4000 this gives 1333 wide and 1777 high; for
                        // 4000x3000 it gives 1000 by 750.
                        if(imagenactual.getWidth()>imagenactual.getHeight())anchof=anchorum;
                         else  anchof=(int)(anchorum*1.0*imagenactual.getHeight()/imagenactual.getWidth());

                        // Capping at the source width means images are never enlarged.
                        anchof=(int)Math.min(imagenactual.getWidth(),anchof);
                        altof=(int)(anchof*1.0*imagenactual.getHeight()/imagenactual.getWidth());
                        imagenactual=Bitmap.createScaledBitmap(imagenactual, (int)anchof, altof, true);

                        // margins are given in centimetres, about 28.4 points each
                        pon2(documento, pw,  imagenactual,  margenizquierdo*28.4,margensuperior*28.4,pagancho-(margenderecho*28.4),pagalto-(margeninferior*28.4)-(1*28.4), losnombres.get(i), paint);


                        ColumnText ct=new ColumnText(pw.getDirectContent());
                        // PDF y runs up from the bottom, so this strip covers the bottom margin
                        // plus 24 points, 0 to 95 with a 2.5 cm margin.
                        ct.setSimpleColumn((float) (margenizquierdo * 28.4), 0, (float) ((pagancho - (margenderecho * 28.4))), (float) (24 + margeninferior * 28.4));
                        // numpag always equals i+1.
                        Paragraph leyenda=new Paragraph(new Phrase((numpag)+" / "+losnombres.size(), FontFactory.getFont("Times", "Cp1252", true, 12f, Font.NORMAL, BaseColor.BLACK)));
                        leyenda.setAlignment(Element.ALIGN_CENTER);
                        ct.addElement(leyenda);
                        ct.go();
                    }

                    documento.close();pw.close();
                } catch (IOException e) {
                    // Error while creating file
                } catch (DocumentException e) {
                    // Error while building the document
                }
            }



            // Returns true on every path, including after a caught IO or document error.
            return true;
        }
    }

}
